/*
 * Single shared plugin, made on the first instance() call, that sets its tag and overrides no
 * callback.
 */
package com.renbevo.plugins;

public class DeeplinkPlugin extends UnityPlugin
{
    private static DeeplinkPlugin instance;

    private DeeplinkPlugin()
    {
        TAG = "DeeplinkPlugin";
    }

    public static DeeplinkPlugin instance()
    {
        if (instance == null)
        {
            instance = new DeeplinkPlugin();
        }
        return instance;
    }
}

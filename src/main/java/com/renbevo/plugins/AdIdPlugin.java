/*
 * One lazily created shared plugin; it sets its log tag and inherits every UnityPlugin callback.
 */
package com.renbevo.plugins;

public class AdIdPlugin extends UnityPlugin
{
    private static AdIdPlugin instance;

    private AdIdPlugin()
    {
        TAG = "AdIdPlugin";
    }

    public static AdIdPlugin instance()
    {
        if (instance == null)
        {
            instance = new AdIdPlugin();
        }
        return instance;
    }
}

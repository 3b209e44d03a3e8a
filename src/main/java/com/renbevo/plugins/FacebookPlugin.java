/*
 * Singleton plugin made on the first instance() call; it only sets its log tag over UnityPlugin.
 */
package com.renbevo.plugins;

public class FacebookPlugin extends UnityPlugin
{
    private static FacebookPlugin instance;

    private FacebookPlugin()
    {
        TAG = "FacebookPlugin";
    }

    public static FacebookPlugin instance()
    {
        if (instance == null)
        {
            instance = new FacebookPlugin();
        }
        return instance;
    }
}

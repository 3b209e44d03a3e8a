/*
 * Lazily created singleton plugin that only names its log tag and inherits all UnityPlugin
 * behaviour.
 */
package com.renbevo.plugins;

public class AppRaterPlugin extends UnityPlugin
{
    private static AppRaterPlugin instance;

    private AppRaterPlugin()
    {
        TAG = "AppRaterPlugin";
    }

    public static AppRaterPlugin instance()
    {
        if (instance == null)
        {
            instance = new AppRaterPlugin();
        }
        return instance;
    }
}

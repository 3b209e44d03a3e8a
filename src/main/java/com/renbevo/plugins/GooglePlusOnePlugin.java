/*
 * Single shared plugin built lazily by instance(); it names its log tag and overrides no
 * UnityPlugin callback.
 */
package com.renbevo.plugins;

public class GooglePlusOnePlugin extends UnityPlugin
{
    private static GooglePlusOnePlugin instance;

    private GooglePlusOnePlugin()
    {
        TAG = "GooglePlusOnePlugin";
    }

    public static GooglePlusOnePlugin instance()
    {
        if (instance == null)
        {
            instance = new GooglePlusOnePlugin();
        }
        return instance;
    }
}

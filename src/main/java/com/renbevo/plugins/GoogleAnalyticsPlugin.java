/*
 * Lazily creates one shared plugin whose only change to UnityPlugin is its log tag; later
 * instance() calls return the same object.
 */
package com.renbevo.plugins;

public class GoogleAnalyticsPlugin extends UnityPlugin
{
    private static GoogleAnalyticsPlugin instance;

    private GoogleAnalyticsPlugin()
    {
        TAG = "GoogleAnalyticsPlugin";
    }

    public static GoogleAnalyticsPlugin instance()
    {
        if (instance == null)
        {
            instance = new GoogleAnalyticsPlugin();
        }
        return instance;
    }
}

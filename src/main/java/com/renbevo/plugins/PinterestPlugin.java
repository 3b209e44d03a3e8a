/*
 * Singleton plugin made lazily by instance(); it sets its log tag and keeps UnityPlugin's
 * callbacks.
 */
package com.renbevo.plugins;

public class PinterestPlugin extends UnityPlugin
{
    private static PinterestPlugin instance;

    private PinterestPlugin()
    {
        TAG = "PinterestPlugin";
    }

    public static PinterestPlugin instance()
    {
        if (instance == null)
        {
            instance = new PinterestPlugin();
        }
        return instance;
    }
}

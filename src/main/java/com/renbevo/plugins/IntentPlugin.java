/*
 * Lazily created shared plugin that only sets its log tag and inherits UnityPlugin.
 */
package com.renbevo.plugins;

public class IntentPlugin extends UnityPlugin
{
    private static IntentPlugin instance;

    private IntentPlugin()
    {
        TAG = "IntentPlugin";
    }

    public static IntentPlugin instance()
    {
        if (instance == null)
        {
            instance = new IntentPlugin();
        }
        return instance;
    }
}

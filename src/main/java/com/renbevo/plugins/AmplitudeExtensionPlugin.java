/*
 * The first call to instance() builds the single plugin and later calls return it; beyond its log
 * tag it adds nothing to UnityPlugin.
 */
package com.renbevo.plugins;

public class AmplitudeExtensionPlugin extends UnityPlugin
{
    private static AmplitudeExtensionPlugin instance;

    private AmplitudeExtensionPlugin()
    {
        TAG = "AmplitudeExtensionPlugin";
    }

    public static AmplitudeExtensionPlugin instance()
    {
        if (instance == null)
        {
            instance = new AmplitudeExtensionPlugin();
        }
        return instance;
    }
}

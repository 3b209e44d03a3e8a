/*
 * Lazily made singleton plugin that sets its log tag and inherits every callback from UnityPlugin.
 */
package com.renbevo.plugins;

public class HelpshiftPlugin extends UnityPlugin
{
    private static HelpshiftPlugin instance;

    private HelpshiftPlugin()
    {
        TAG = "HelpshiftPlugin";
    }

    public static HelpshiftPlugin instance()
    {
        if (instance == null)
        {
            instance = new HelpshiftPlugin();
        }
        return instance;
    }
}

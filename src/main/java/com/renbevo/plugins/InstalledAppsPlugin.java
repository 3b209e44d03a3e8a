/*
 * One shared plugin, built on the first instance() call, whose only addition to UnityPlugin is its
 * tag.
 */
package com.renbevo.plugins;

public class InstalledAppsPlugin extends UnityPlugin
{
    private static InstalledAppsPlugin instance;

    private InstalledAppsPlugin()
    {
        TAG = "InstalledAppsPlugin";
    }

    public static InstalledAppsPlugin instance()
    {
        if (instance == null)
        {
            instance = new InstalledAppsPlugin();
        }
        return instance;
    }
}

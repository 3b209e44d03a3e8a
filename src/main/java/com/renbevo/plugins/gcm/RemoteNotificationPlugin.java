/*
 * The first instance() call creates the single plugin and later calls return it; apart from naming
 * its log tag it leaves UnityPlugin's callbacks as they are.
 */
package com.renbevo.plugins.gcm;

import com.renbevo.plugins.UnityPlugin;

public class RemoteNotificationPlugin extends UnityPlugin
{
    private static RemoteNotificationPlugin instance;

    private RemoteNotificationPlugin()
    {
        TAG = "RemoteNotificationPlugin";
    }

    public static RemoteNotificationPlugin instance()
    {
        if (instance == null)
        {
            instance = new RemoteNotificationPlugin();
        }
        return instance;
    }
}

/*
 * Lazily built shared plugin that sets its log tag and keeps UnityPlugin's callbacks as they are.
 */
package com.renbevo.plugins;

public class DeviceIdPlugin extends UnityPlugin
{
    private static DeviceIdPlugin instance;

    private DeviceIdPlugin()
    {
        TAG = "DeviceIdPlugin";
    }

    public static DeviceIdPlugin instance()
    {
        if (instance == null)
        {
            instance = new DeviceIdPlugin();
        }
        return instance;
    }
}

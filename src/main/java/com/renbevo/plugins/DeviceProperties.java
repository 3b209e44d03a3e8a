/*
 * One shared plugin, created on first use through instance(), that sets its tag and adds no
 * behaviour.
 */
package com.renbevo.plugins;

public class DeviceProperties extends UnityPlugin
{
    private static DeviceProperties instance;

    private DeviceProperties()
    {
        TAG = "DeviceProperties";
    }

    public static DeviceProperties instance()
    {
        if (instance == null)
        {
            instance = new DeviceProperties();
        }
        return instance;
    }
}

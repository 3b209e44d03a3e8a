package com.renbevo.plugins;

public class LocalNotificationsPlugin extends UnityPlugin
{
    private static LocalNotificationsPlugin instance;

    /**
     * Preference, in the preferences named after the package, that NotificationPoster reads;
     * false stops every notification.
     */
    public static final String NOTIFICATIONS_ENABLED_PREF = "notificationsEnabled";

    private LocalNotificationsPlugin()
    {
        TAG = "LocalNotificationsPlugin";
    }

    public static LocalNotificationsPlugin instance()
    {
        if (instance == null)
        {
            instance = new LocalNotificationsPlugin();
        }
        return instance;
    }
}

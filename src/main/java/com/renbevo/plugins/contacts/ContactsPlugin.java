/*
 * Lazily builds one shared plugin in its own package that sets its log tag and inherits every
 * UnityPlugin callback.
 */
package com.renbevo.plugins.contacts;

import com.renbevo.plugins.UnityPlugin;

public class ContactsPlugin extends UnityPlugin
{
    private static ContactsPlugin instance;

    private ContactsPlugin()
    {
        TAG = "ContactsPlugin";
    }

    public static ContactsPlugin instance()
    {
        if (instance == null)
        {
            instance = new ContactsPlugin();
        }
        return instance;
    }
}

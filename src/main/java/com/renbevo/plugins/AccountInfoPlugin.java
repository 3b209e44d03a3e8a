/*
 * Lazily builds one shared plugin that only sets its log tag and keeps UnityPlugin's callbacks
 * unchanged.
 */
package com.renbevo.plugins;

public class AccountInfoPlugin extends UnityPlugin
{
    private static AccountInfoPlugin instance;

    private AccountInfoPlugin()
    {
        TAG = "AccountInfoPlugin";
    }

    public static AccountInfoPlugin instance()
    {
        if (instance == null)
        {
            instance = new AccountInfoPlugin();
        }
        return instance;
    }
}

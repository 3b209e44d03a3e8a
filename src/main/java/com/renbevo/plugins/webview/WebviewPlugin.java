/*
 * One shared plugin, created lazily by instance(), that sets its log tag and adds nothing else to
 * UnityPlugin.
 */
package com.renbevo.plugins.webview;

import com.renbevo.plugins.UnityPlugin;

public class WebviewPlugin extends UnityPlugin
{
    private static WebviewPlugin instance;

    private WebviewPlugin()
    {
        TAG = "WebviewPlugin";
    }

    public static WebviewPlugin instance()
    {
        if (instance == null)
        {
            instance = new WebviewPlugin();
        }
        return instance;
    }
}

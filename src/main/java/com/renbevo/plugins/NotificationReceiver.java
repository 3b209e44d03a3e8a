package com.renbevo.plugins;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Gets what a notification of NotificationPoster sends. The action buttons do not clear the
 * notification, so it is cancelled here; anything but "dissmis" opens the game with the extras.
 */
public class NotificationReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent receivedIntent)
	{
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		manager.cancel(receivedIntent.getIntExtra("notificationId", 0));

		if (!"dissmis".equals(receivedIntent.getStringExtra("localNotificationAction")))
		{
			Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
			launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			launch.putExtras(receivedIntent);
			context.startActivity(launch);
		}
	}
}

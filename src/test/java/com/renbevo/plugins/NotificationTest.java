/*
 * Drives NotificationPoster by broadcast, then fires the posted notification's action
 * PendingIntents, checking what the shadow notification manager holds and which activity is
 * started. A notification's id is its type extra parsed as an int, so post("9001") is read back as
 * notification 9001, and ids 9001 and 9002 get the two actions while 42 gets none.
 */
package com.renbevo.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.mirelor.classic.slots.android.free.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest
{
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Holds what was posted and cancelled; getNotification returns null for an id that is not
	 * showing.
	 */
	private final ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

	/** Sends the broadcast that asks the app to post a notification, as an alarm would. */
	private Notification post(String type)
	{
		app.sendBroadcast(new Intent(app, NotificationPoster.class)
				.putExtra("type", type)
				.putExtra("title", "Bonus")
				.putExtra("message", "Your bonus is ready")
				.putExtra("activity", UnityPlayerActivity.class.getName())
				.putExtra("notification_type", "dailyBonus")
				.putExtra("locCollectText", "Collect")
				.putExtra("locIgnoreText", "Ignore")
				.putExtra("gameData", "{\"bonus\":5}"));
		// Broadcasts are delivered on the main looper; idling it runs the receiver before the
		// notification is read.
		shadowOf(Looper.getMainLooper()).idle();
		// The type string is parsed as the id: "9001" is looked up as 9001.
		return notifications.getNotification(Integer.parseInt(type));
	}

	private void send(Notification.Action action) throws Exception
	{
		// Fires the action as a button press would; the idle then runs the broadcast it sends.
		action.actionIntent.send();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void localNotificationGetsIgnoreAndCollect()
	{
		Notification notification = post("9001");

		assertEquals("Bonus", notification.extras.getString(Notification.EXTRA_TITLE));
		// Ids 9001 and 9002 get maximum priority; id 42 below keeps the default.
		assertEquals(Notification.PRIORITY_MAX, notification.priority);
		assertEquals("Ignore", notification.actions[0].title);
		assertEquals("Collect", notification.actions[1].title);
		// Tapping the notification body sends the same PendingIntent as Collect, which carries the
		// action "collect".
		assertSame(notification.actions[1].actionIntent, notification.contentIntent);
		assertEquals("collect", shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("localNotificationAction"));
	}

	@Test
	public void collectOpensGameWithExtrasAndIgnoreOnlyCancels() throws Exception
	{
		post("9001");
		// Two are posted so the final count can show that only 9002 was removed and 9001 stayed.
		Notification notification = post("9002");

		// Collect cancels 9002 and starts the launch activity with NEW_TASK, carrying the posted
		// extras.
		send(notification.actions[1]);
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(UnityPlayerActivity.class.getName(), opened.getComponent().getClassName());
		assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		assertEquals("dailyBonus", opened.getStringExtra("notification_type"));
		assertEquals("{\"bonus\":5}", opened.getStringExtra("gameData"));
		assertNull(notifications.getNotification(9002));

		// 9002 is posted again; Ignore starts nothing but still cancels it, leaving only 9001, so
		// the size is 1.
		send(post("9002").actions[0]);
		assertNull(shadowOf(app).getNextStartedActivity());
		assertNull(notifications.getNotification(9002));
		assertEquals(1, notifications.size());
	}

	@Test
	public void otherIdsGetNoActionsAndDisabledPreferencePostsNothing()
	{
		Notification notification = post("42");
		assertNull(notification.actions);
		assertEquals(Notification.PRIORITY_DEFAULT, notification.priority);

		// With the enabled flag false in the package-named preferences, the poster posts nothing,
		// so 9003 is never shown.
		app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit()
				.putBoolean(LocalNotificationsPlugin.NOTIFICATIONS_ENABLED_PREF, false).commit();
		assertNull(post("9003"));
	}
}

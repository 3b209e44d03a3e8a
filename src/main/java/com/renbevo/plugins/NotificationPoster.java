/*
 * A broadcast receiver that builds and posts a notification from the received intent's extras,
 * unless notifications are switched off in the preferences named after the package. Both the tap
 * target and the optional action buttons broadcast to NotificationReceiver carrying the
 * notification id. Ids strictly between 9000 and 9150 get maximum priority plus dismiss and
 * collect actions, marked through the localNotificationAction extra.
 */
package com.renbevo.plugins;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.mirelor.classic.slots.android.free.R;

public class NotificationPoster extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent receivedIntent) {
	    Log.w("NotificationPoster", "Started posting the notification");  
	    SharedPreferences sp = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
	    // A missing preference counts as enabled.
	    if(sp.getBoolean(LocalNotificationsPlugin.NOTIFICATIONS_ENABLED_PREF, true)){
        	// The "type" extra must be a decimal integer string. It serves as both the
        	// notification id and, doubled, the PendingIntent request codes.
        	int notificationId = Integer.parseInt(receivedIntent.getExtras().getString("type"));
			String notificationTitle = receivedIntent.getExtras().getString("title");
			String notificationMessage = receivedIntent.getExtras().getString("message");
			// Used only in the failure log message.
			String activityClass = receivedIntent.getExtras().getString("activity");
			String notificationType = receivedIntent.getExtras().getString("notification_type");
			String locCollectText = receivedIntent.getExtras().getString("locCollectText");
			String locIgnoreText = receivedIntent.getExtras().getString("locIgnoreText");
			
			String fbGameDataStr = null;
	        if(receivedIntent.hasExtra("gameData")){
	        	fbGameDataStr = receivedIntent.getStringExtra("gameData");
	        }
			
			String actionName = context.getPackageName() + ".intent.localNotification"; 
			// For example 9001 and 9149 qualify, while 9000 and 9150 do not.
			boolean isLocalNotificationAction = (notificationId>9000 && notificationId<9150);
				
			PendingIntent pIntent = null, pdismissIntent = null;
			
			try{
				Intent intent = new Intent(context, NotificationReceiver.class);
				intent.setAction(actionName);
				intent.putExtra("notificationId", notificationId);
				intent.putExtra("notification_type", notificationType);	
				// Lets the receiver tell a collect action apart from a dismiss.
				if(isLocalNotificationAction) intent.putExtra("localNotificationAction", "collect");
				
	            if (fbGameDataStr != null) {
	            	intent.putExtra("gameData", fbGameDataStr);
	            }
	            // Request codes notificationId*2 and notificationId*2+1 keep the two PendingIntents
	            // apart, and apart from those of the next id. FLAG_ONE_SHOT lets each one fire only once.
	            pIntent = PendingIntent.getBroadcast(context, notificationId*2, intent, PendingIntent.FLAG_ONE_SHOT);
	            
				// The dismiss intent carries neither notification_type nor gameData.
				Intent dissmisInt = new Intent(context, NotificationReceiver.class);
				dissmisInt.setAction(actionName);
				dissmisInt.putExtra("notificationId", notificationId);
				if(isLocalNotificationAction) dissmisInt.putExtra("localNotificationAction", "dissmis");
				
				dissmisInt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				pdismissIntent = PendingIntent.getBroadcast(context, (notificationId*2+1), dissmisInt, PendingIntent.FLAG_ONE_SHOT);
			}		
			catch(Exception e){
				Log.w("NotificationPoster", "Class not found for activityClass = " + activityClass);
				return;
			}
			Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.app_icon); 
			int color = context.getResources().getColor(R.color.notification_icon_background);
 	        NotificationCompat.Builder mBuilder =
	        	    new NotificationCompat.Builder(context)
	        	    .setSmallIcon(R.drawable.android_notification_icon)
			        .setContentTitle(notificationTitle)
			        .setLargeIcon(largeIcon)
			        .setColor(color)
			        .setContentText(notificationMessage)
			        .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE | NotificationCompat.DEFAULT_LIGHTS);
 	       // Dismiss is added before collect, which sets the order of the buttons.
 	       if(isLocalNotificationAction) {
 	        	mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
 	        	mBuilder.addAction(R.drawable.android_dismiss_icon, locIgnoreText, pdismissIntent);
				mBuilder.addAction(R.drawable.android_collect_icon, locCollectText, pIntent);
 	        } else mBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
 	        
			// Tapping the body sends the same broadcast as collect and removes the notification.
			mBuilder.setAutoCancel(true);
			mBuilder.setContentIntent(pIntent);	        
			NotificationManager mNotificationManager = 
			    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			// Posting again with the same id replaces the earlier notification.
			mNotificationManager.notify(notificationId, mBuilder.build());
	        
	        Log.w("NotificationPoster", "Finished posting the notification with id " + notificationId);  
        }
	}
}

package com.google.android.gms.appindexing;

import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for Google Play services' app indexing, which no registry here serves. It reaches no
 * Google server: each start and end is logged with the action's title and web URL.
 */
public class AppIndex
{
	public static final String APP_INDEX_API = "AppIndex.API";

	public static class AppIndexApi
	{
		private static final String TAG = "AppIndexApi";

		public static void start(GoogleApiClient client, Action action)
		{
			Log.i(TAG, "start " + action);
		}

		public static void end(GoogleApiClient client, Action action)
		{
			Log.i(TAG, "end " + action);
		}
	}
}

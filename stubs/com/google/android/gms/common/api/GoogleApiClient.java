package com.google.android.gms.common.api;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Play services' GoogleApiClient, which no registry here serves. It reaches
 * no Google server: it keeps the APIs it was built with and logs each connect and disconnect.
 */
public class GoogleApiClient
{
	private static final String TAG = "GoogleApiClient";

	private final List<String> apis;

	private GoogleApiClient(List<String> apis)
	{
		this.apis = apis;
	}

	public void connect()
	{
		Log.i(TAG, "connect " + apis);
	}

	public void disconnect()
	{
		Log.i(TAG, "disconnect " + apis);
	}

	public static class Builder
	{
		private final List<String> apis = new ArrayList<>();

		public Builder(Context context) {}

		public Builder addApi(String api)
		{
			apis.add(api);
			return this;
		}

		public GoogleApiClient build()
		{
			return new GoogleApiClient(apis);
		}
	}
}

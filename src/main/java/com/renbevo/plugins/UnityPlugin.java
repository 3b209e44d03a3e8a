package com.renbevo.plugins;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.unity3d.player.UnityPlayer;

/**
 * Base of every plugin that ActivityHelper registers. onCreate stores the activity and the player;
 * every other callback does nothing unless a plugin overrides it.
 */
public class UnityPlugin
{
	protected String TAG = "UnityPlugin";

	protected Activity unityActivity;

	protected UnityPlayer unityPlayer;

	public void onCreate(Activity unityActivity, UnityPlayer unityPlayer)
	{
		this.unityActivity = unityActivity;
		this.unityPlayer = unityPlayer;
	}

	public Context getRootContext()
	{
		return unityActivity.getApplicationContext();
	}

	public void onClick(View view) {}

	public void onDestroy() {}

	public void onPause() {}

	public void onResume() {}

	public void onStart() {}

	public void onStop() {}

	public void onActivityResult(int requestCode, int resultCode, Intent intent) {}

	public void onNewIntent(Intent intent) {}

	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {}
}

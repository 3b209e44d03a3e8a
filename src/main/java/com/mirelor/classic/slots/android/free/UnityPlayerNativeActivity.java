/*
 * Puts a UnityPlayer in as the whole content view and passes each Android callback it overrides on
 * to the shared ActivityHelper. onCreate hands the activity and the player to the helper through
 * init, ahead of every later lifecycle callback. In each callback the helper is called after
 * super, except in onDestroy, where it goes first.
 */
package com.mirelor.classic.slots.android.free;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renbevo.helpers.ActivityHelper;
import com.unity3d.player.UnityPlayer;

/**
 * Hosts the engine: the UnityPlayer is the content view, and each callback goes on to
 * ActivityHelper and so to every plugin.
 */
public class UnityPlayerNativeActivity extends Activity
{
	/**
	 * Set once in onCreate; it is both the content view and the player given to
	 * ActivityHelper.init.
	 */
	protected UnityPlayer mUnityPlayer;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mUnityPlayer = new UnityPlayer(this);
		setContentView(mUnityPlayer);
		// Gives the player input focus, so key events go to it once it is shown.
		mUnityPlayer.requestFocus();
		// Runs after setContentView, so the helper gets a player already attached to the window.
		ActivityHelper.instance().init(this, mUnityPlayer);
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		ActivityHelper.instance().onStart();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		ActivityHelper.instance().onResume();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		ActivityHelper.instance().onPause();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		ActivityHelper.instance().onStop();
	}

	@Override
	protected void onDestroy()
	{
		// The helper is called before super.onDestroy, the reverse of every other callback here,
		// so plugins are torn down while the activity is not yet destroyed.
		ActivityHelper.instance().onDestroy();
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		// setIntent is not called, so getIntent still returns the first intent; only the helper
		// sees the new one.
		ActivityHelper.instance().onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		ActivityHelper.instance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		ActivityHelper.instance().onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	/**
	 * Named by android:onClick in layout activity_main, for the overlay's tap button.
	 */
	public void onClick(View view)
	{
		ActivityHelper.instance().onClick(view);
	}
}

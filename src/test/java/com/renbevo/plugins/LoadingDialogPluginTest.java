/*
 * Exercises the loading overlay's tap-for-credits button through real launches: the count shown in
 * two text views, the count kept in tap4CreditsPrefs, an eight-hour lock once the stored count
 * passes its limit, claiming, hiding and the Amazon case. Singletons are reset before each test,
 * so each launch builds fresh helper and plugin objects.
 */
package com.renbevo.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirelor.classic.slots.android.free.R;
import com.mirelor.classic.slots.android.free.UnityPlayerActivity;
import com.renbevo.helpers.ActivityHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LoadingDialogPluginTest
{
	/**
	 * Start of the reward text while taps are locked; each test adds the remaining h:mm:ss and "
	 * hrs".
	 */
	private static final String COUNTDOWN = "All Tapped Out: \nGet More in ";

	/**
	 * Written before a launch to preload a count or lock time, and read after clicks to see what
	 * was stored.
	 */
	private SharedPreferences taps;

	/** The singletons outlive a test: each test starts from new ones, as a new process would. */
	@Before
	public void newProcess()
	{
		// Clears both static instance fields; without this, a second launch would reuse objects
		// bound to an earlier activity.
		ReflectionHelpers.setStaticField(ActivityHelper.class, "instance", null);
		ReflectionHelpers.setStaticField(LoadingDialogPlugin.class, "instance", null);
		taps = RuntimeEnvironment.getApplication().getSharedPreferences("tap4CreditsPrefs", Context.MODE_PRIVATE);
	}

	private static UnityPlayerActivity launch()
	{
		return Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
	}

	private static String rewardText(UnityPlayerActivity activity)
	{
		String text = ((TextView) activity.findViewById(R.id.rewardText)).getText().toString();
		// Text and shadow must match, so every read also checks the shadow.
		assertEquals(text, ((TextView) activity.findViewById(R.id.rewardTextShadow)).getText().toString());
		return text;
	}

	@Test
	public void overlayShowsZeroCreditsAnimationAndButtonBottomRight()
	{
		UnityPlayerActivity activity = launch();

		assertEquals(activity.getString(R.string.loading_credits, 0), rewardText(activity));
		assertTrue(((ImageView) activity.findViewById(R.id.imageView)).getDrawable() instanceof AnimationDrawable);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.findViewById(R.id.tapCreditsLayout).getLayoutParams();
		// The tap layout is pinned to the bottom-right corner; negative right and bottom margins
		// push it past those edges while the left margin stays zero.
		assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_RIGHT]);
		assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		assertTrue(params.rightMargin < 0 && params.bottomMargin < 0 && params.leftMargin == 0);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.tap).getVisibility());
	}

	@Test
	public void tapAddsCreditsShowsAndStoresThem()
	{
		UnityPlayerActivity activity = launch();

		activity.findViewById(R.id.tap).performClick();
		activity.findViewById(R.id.tap).performClick();

		assertEquals(activity.getString(R.string.loading_credits, 2), rewardText(activity));
		// Each tap adds one credit: two clicks give 2 on screen and 2 stored.
		assertEquals(2, taps.getInt("creditsFromTaps", 0));
	}

	@Test
	public void tapPastLimitLocksForEightHours()
	{
		// Preloads a stored count of 10000; the next tap still counts, making 10001, while the
		// screen shows only this launch's 1.
		taps.edit().putInt("creditsFromTaps", 10000).commit();
		UnityPlayerActivity activity = launch();
		View tap = activity.findViewById(R.id.tap);

		tap.performClick();
		assertEquals(10001, taps.getInt("creditsFromTaps", 0));
		assertEquals(activity.getString(R.string.loading_credits, 1), rewardText(activity));

		// With 10001 stored, this tap locks: the button is hidden, a lock time is stored, the
		// stored count goes back to 0 and the countdown is shown. 7:59:59 is allowed in case a
		// second passes before the read.
		tap.performClick();
		assertEquals(View.INVISIBLE, tap.getVisibility());
		assertNotNull(taps.getString("timeTapsLocked", null));
		assertTrue(rewardText(activity).matches(COUNTDOWN + "(8:00:00|7:59:59) hrs"));
		assertEquals(0, taps.getInt("creditsFromTaps", -1));
		assertTrue(LoadingDialogPlugin.instance().isLocked());
	}

	@Test
	public void storedLockHoldsForEightHoursAcrossRelaunch()
	{
		// The lock time is stored as a millisecond string; one hour ago leaves 7:00:00 or a few
		// seconds under, depending on how long the launch takes.
		long hour = 60 * 60 * 1000;
		taps.edit().putString("timeTapsLocked", "" + (System.currentTimeMillis() - hour)).commit();
		UnityPlayerActivity locked = launch();
		assertEquals(View.INVISIBLE, locked.findViewById(R.id.tap).getVisibility());
		assertTrue(rewardText(locked).matches(COUNTDOWN + "(7:00:00|6:59:5\\d) hrs"));

		// Drops the singletons so the second launch reads the rewritten lock time as a fresh start
		// would.
		newProcess();
		// 8 hours and 1 second ago is past the lock, so the button shows again and a tap counts 1.
		taps.edit().putString("timeTapsLocked", "" + (System.currentTimeMillis() - 8 * hour - 1000)).commit();
		UnityPlayerActivity expired = launch();
		assertEquals(View.VISIBLE, expired.findViewById(R.id.tap).getVisibility());
		expired.findViewById(R.id.tap).performClick();
		assertEquals(expired.getString(R.string.loading_credits, 1), rewardText(expired));
	}

	@Test
	public void claimedTapsHideButtonAndStopCounting()
	{
		UnityPlayerActivity activity = launch();
		View tap = activity.findViewById(R.id.tap);
		tap.performClick();

		// getTaps returns the launch's count as a string and also ends tapping: the button is
		// hidden, and a later click leaves the stored 1 unchanged.
		assertEquals("1", LoadingDialogPlugin.instance().getTaps());
		assertEquals(View.INVISIBLE, tap.getVisibility());
		tap.performClick();
		assertEquals(1, taps.getInt("creditsFromTaps", 0));
	}

	@Test
	public void hideRemovesOverlayOnceAndStopsCounting()
	{
		UnityPlayerActivity activity = launch();
		View tap = activity.findViewById(R.id.tap);

		// The second hide must have no further effect; afterwards the tap view is gone from the
		// activity, and clicking the kept reference stores nothing.
		LoadingDialogPlugin.instance().hide();
		LoadingDialogPlugin.instance().hide();

		assertNull(activity.findViewById(R.id.tap));
		tap.performClick();
		assertEquals(0, taps.getInt("creditsFromTaps", 0));
	}

	@Test
	public void textsAndButtonAreHiddenOnAmazonDevices()
	{
		// MANUFACTURER is a static final field, so it is set through reflection before the launch
		// reads it.
		ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Amazon");
		UnityPlayerActivity activity = launch();

		// On that manufacturer both reward texts and the button are INVISIBLE rather than GONE.
		for (int id : new int[] { R.id.rewardText, R.id.rewardTextShadow, R.id.tap })
		{
			assertEquals(View.INVISIBLE, activity.findViewById(id).getVisibility());
		}
	}
}

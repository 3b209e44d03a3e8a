/*
 * Launches UnityPlayerActivity under Robolectric with a chosen locale qualifier and checks the
 * locale tag saved in the package-named preferences and where the loading overlay is placed.
 */
package com.mirelor.classic.slots.android.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest
{
	@Test
	@Config(qualifiers = "fr-rCA")
	public void launchStoresLocaleTagAndShowsOverlayInPlayer()
	{
		// setup runs create, start and resume, so everything done at launch is finished before the
		// asserts.
		UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();

		assertEquals("fr-CA", activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getString("i18n", null));
		// The first child of the content frame is taken as the player, so the overlay has to be
		// inside the player, not beside it.
		UnityPlayer player = (UnityPlayer) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertSame(player, player.findViewWithTag("loadingDialogView").getParent());
	}

	@Test
	@Config(qualifiers = "de")
	public void localeWithoutCountryIsStoredAsLanguageAlone()
	{
		UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();

		// With no country, the tag is the language alone: qualifier "de" gives "de", while
		// "fr-rCA" above gives "fr-CA".
		assertEquals("de", activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getString("i18n", null));
	}
}

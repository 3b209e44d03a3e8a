/*
 * Runs one launch-and-stop cycle and reads back the log lines of the app indexing client to check
 * the order of calls: one connect, 28 distinct starts, the same 28 as ends in the same order, then
 * one disconnect.
 */
package com.renbevo.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mirelor.classic.slots.android.free.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppIndexingPluginTest
{
	@Test
	public void startRegistersAppAndEveryMachineAndStopEndsThem()
	{
		// setup creates, starts and resumes; stop then pauses and stops, which is what logs the
		// ends and the disconnect.
		Robolectric.buildActivity(UnityPlayerActivity.class).setup().stop();

		List<String> log = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogs())
		{
			if (item.tag.equals("GoogleApiClient") || item.tag.equals("AppIndexApi")) log.add(item.msg);
		}
		// 58 = connect + 28 starts + 28 ends + disconnect, so index 0 is the connect, 1 to 28 the
		// starts, 29 to 56 the ends and 57 the disconnect.
		assertEquals(58, log.size());
		assertEquals("connect [AppIndex.API]", log.get(0));
		assertEquals("disconnect [AppIndex.API]", log.get(57));
		List<String> starts = log.subList(1, 29);
		// The set keeps 28 entries only if no machine is started twice.
		assertEquals(28, new HashSet<>(starts).size());
		assertTrue(starts.get(0).startsWith("start Slots Classic " + AppIndexingPlugin.WEB_URL + " "));
		assertTrue(starts.get(27).startsWith("start Slots Classic - ClassicSlots http://app.reelgame.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiQ2xhc3NpY1Nsb3RzIn0%3d "));
		List<String> ends = new ArrayList<>();
		for (String start : starts)
		{
			assertTrue(start.startsWith("start Slots Classic"));
			// Each end must repeat its start word for word, so the same action text is logged at
			// start and at end.
			ends.add(start.replaceFirst("^start ", "end "));
		}
		assertEquals(ends, log.subList(29, 57));
	}
}

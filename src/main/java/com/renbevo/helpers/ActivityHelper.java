/*
 * Fans the host activity's lifecycle, click, intent, activity-result and permission callbacks out
 * to a fixed list of UnityPlugin singletons. The private constructor registers the plugins once,
 * in a set order, and every forwarding method walks that list in the same order, so an earlier
 * plugin always sees an event before a later one. init has to run first: it records the activity,
 * saves the device locale to shared preferences and gives each plugin its onCreate call, which
 * plugins such as AppIndexingPlugin rely on before onStart. getGitHubLog hands back a fixed block
 * of text.
 */
package com.renbevo.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.renbevo.plugins.AccountInfoPlugin;
import com.renbevo.plugins.AdIdPlugin;
import com.renbevo.plugins.AmplitudeExtensionPlugin;
import com.renbevo.plugins.AppIndexingPlugin;
import com.renbevo.plugins.AppRaterPlugin;
import com.renbevo.plugins.DeeplinkPlugin;
import com.renbevo.plugins.DeviceIdPlugin;
import com.renbevo.plugins.DeviceProperties;
import com.renbevo.plugins.FacebookPlugin;
import com.renbevo.plugins.GoogleAnalyticsPlugin;
import com.renbevo.plugins.GooglePlusOnePlugin;
import com.renbevo.plugins.HelpshiftPlugin;
import com.renbevo.plugins.InstalledAppsPlugin;
import com.renbevo.plugins.IntentPlugin;
import com.renbevo.plugins.LoadingDialogPlugin;
import com.renbevo.plugins.LocalNotificationsPlugin;
import com.renbevo.plugins.PinterestPlugin;
import com.renbevo.plugins.UnityPlugin;
import com.renbevo.plugins.contacts.ContactsPlugin;
import com.renbevo.plugins.gcm.RemoteNotificationPlugin;
import com.renbevo.plugins.webview.WebviewPlugin;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.Locale;

public class ActivityHelper
{
	/**
	 * Log tag used by onRequestPermissionsResult; it is public and not final, so other code can
	 * reassign it.
	 */
	public static String TAG = "ActivityHelper";
	private String gameObjectName = "GAME_OBJECT_NAME";
	/**
	 * Held in a static field, so every call to instance() returns the same helper and the same
	 * plugin list.
	 */
	private static ActivityHelper instance;
	/**
	 * Fixed multi-line text returned unchanged by getGitHubLog; nothing in this class reads or
	 * parses it.
	 */
	private String githubLog = "af942a1 AB - Added Singapore's HTC 10 device as an allowed device\n66c7c86 CD - [CLASSIC-282] set default label text of currency stat views to \"0\" instead of 0,000,000.00\" This couldn't be done programatically because the setup of these displays is too convoluted.\n428e697 Merge remote-tracking branch 'origin/master' into Engine18-Release sets/Game/Languages/de.txt \tAssets/Game/Languages/en.txt \tAssets/Game/Languages/es-es.txt \tAssets/Game/Languages/es.txt \tAssets/Game/Languages/fr.txt \tAssets/Game/Languages/hi.txt \tAssets/Game/Languages/id.txt \tAssets/Game/Languages/it.txt \tAssets/Game/Languages/ja.txt \tAssets/Game/Languages/ms.txt \tAssets/Game/Languages/nl.txt \tAssets/Game/Languages/pl.txt \tAssets/Game/Languages/pt-br.txt \tAssets/Game/Languages/pt.txt \tAssets/Game/Languages/ru.txt \tAssets/Game/Languages/th.txt \tAssets/Game/Languages/tl.txt \tAssets/Game/Languages/tr.txt \tAssets/Game/Languages/zh-CN.txt \tAssets/Game/Languages/zh-TW.txt\nd2625db EF - fixing Multiplier Wheel conflicting with Fast Fortune Challenge.\n0a17db9 GH - [CLASSIC-267] BackButtonController changes - 1) Store can close via back button [previously if a SlotsEngine overlay was detected, BackButtonController would abort any further checks and not disable anything... and the Store adds a SlotsEngine overlay]. 2) The Tournament camera can now be detected and intercept the back button click, so instead of changing scenes with a Tournament UI open, the Tournament UI closes and the scene does not change.\na03a72f EF - [CLASSIC-272]\ndf5e13a EF - updating icons\n2b1cb80 Merge branch 'Engine18-Release' of git.example:studio/game-repo into Engine18-Release\n307c567 EF - attempt to fix OBA purchases\neac97b2 GH - Classic Machine Reordering based on Classic (Prod Release) tab.\na479b20 GH - [CLASSIC-271] Disabled DoubleUp feature. Modified FeatureCreeperEditor to allow for FeatureCreepers for features that don't exist in the FeatureLocker (the whole set-featureName-to-NONE-if-a-feature-doesn't-exist-and-leave-it-unlocked is an antiquated concept). If a feature doesn't exist in the FeatureLocker, we assume any FeatureCreeper that has a featureName other than NONE should be destroyed. This only kills the DoubleUp button currently, as most other creeps for nonexistent features are set to NONE as they have been since the feature disappeared from the FeatureLocker.\n5c58e6a IJ - update goal set with new weights and removed a few goals, for slots classic\ndc5e6e2 Added active hiearchy check in TournalentLabelToggle so that the coroutine doest not play unless the object is active--this particle component is used when the player is 'in the money'\n077c97e GH - [DBL-777] thru [DBL-780] Attempting to detect BigWinCollectionsManager.LoadBigWins error and log a more helpful client error to show us why the saved data failed to load by logging the saved data itself. Also returning / failing gracefully.\n22b874f KL - OBA 782 Add Trump to avatar atlas for OBA\nd3905af EF - [OBA-779]\na63ffca EF - [OBA-757]\nf6565e2 MemorialDay winbox highlighter width and height changed to 1.38f from 1f for PresidentSlots\n3a884b6 Merge branch 'Engine18-Release' of git.example:studio/game-repo into Engine18-Release\n84dd875 ReelWinCycler, Winboxes, and Lines now instantly turn on and turn off without fades when switching lines\n";

	/**
	 * The first call creates the helper, and through the constructor it also creates and registers
	 * every plugin; later calls return that same object.
	 */
	public static ActivityHelper instance()
	{
		if (instance == null)
		{
			instance = new ActivityHelper();
		}
		return instance;
	}

	private Activity unityActivity;
	
	private UnityPlayer unityPlayer;
	
	/**
	 * Plugins in registration order; an ArrayList keeps that order and accepts the same plugin
	 * twice, in which case that plugin would get every callback twice.
	 */
	private ArrayList<UnityPlugin> plugins;
	
	private ActivityHelper()
	{
		plugins = new ArrayList<>();

		// The order of these calls is the order in which every forwarding method below reaches the
		// plugins.
		addPlugin(PinterestPlugin.instance());
		addPlugin(LocalNotificationsPlugin.instance());
		addPlugin(LoadingDialogPlugin.instance());
		addPlugin(IntentPlugin.instance());
		addPlugin(InstalledAppsPlugin.instance());
		addPlugin(HelpshiftPlugin.instance());
		addPlugin(GooglePlusOnePlugin.instance());
		addPlugin(RemoteNotificationPlugin.instance());
		addPlugin(GoogleAnalyticsPlugin.instance());
		addPlugin(DeviceProperties.instance());
		addPlugin(AccountInfoPlugin.instance());
		addPlugin(AdIdPlugin.instance());
		addPlugin(DeviceIdPlugin.instance());
		addPlugin(DeeplinkPlugin.instance());
		addPlugin(ContactsPlugin.instance());
		addPlugin(AppRaterPlugin.instance());
		addPlugin(AppIndexingPlugin.instance());
		addPlugin(AmplitudeExtensionPlugin.instance());
		addPlugin(WebviewPlugin.instance());
		addPlugin(FacebookPlugin.instance());
	}

	/**
	 * Must be called before the other forwarders, because it runs each plugin's onCreate, which
	 * for example builds the client that AppIndexingPlugin.onStart connects. A plugin added with
	 * addPlugin after this call never receives onCreate.
	 */
	public void init(Activity activity, UnityPlayer unityPlayer)
	{
		this.unityActivity = activity;

		// Store the current locale as "language-COUNTRY" when it changed
		String languageCode = Locale.getDefault().getLanguage();
		String countryCode= Locale.getDefault().getCountry();
		// Builds a tag such as "en-US" from language "en" and country "US"; when the country is
		// empty the tag is just "en".
		if ( !countryCode.equals("") ) languageCode += "-" + countryCode;
		// The preferences file is named after the package and opened MODE_PRIVATE; the tag is kept
		// under the key "i18n".
		SharedPreferences preferences = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
		// The default is a single space, which no tag built above can equal, so the first launch
		// always writes the current tag.
		String i18n = preferences.getString("i18n", " ");
		// Writing only when the tag changed avoids a disk write on every launch; commit is
		// synchronous, so the new tag is stored before the plugins are created.
		if ( languageCode.equals( i18n ) == false )
		{
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("i18n", languageCode);
			editor.commit();
		}

		// Each plugin receives the activity stored above and the player passed in, in registration
		// order.
		for (UnityPlugin plugin : plugins)
		{
			plugin.onCreate(unityActivity, unityPlayer);
		}
	}
	
	public void onClick(View view)
	{
		// Every plugin receives every click; the helper does no filtering by view.
		for (UnityPlugin plugin : plugins)
		{
			plugin.onClick(view);
		}
	}

	public void onDestroy()
	{
		// The plugin list is kept afterwards, so a later init reuses the same plugin objects.
		for (UnityPlugin plugin : plugins)
		{
			plugin.onDestroy();
		}
	}

	public void onPause()
	{
		for (UnityPlugin plugin : plugins)
		{
			plugin.onPause();
		}
	}

	public void onResume()
	{
		for (UnityPlugin plugin : plugins)
		{
			plugin.onResume();
		}
	}

	public void onStart()
	{
		// AppIndexingPlugin connects its client and starts its indexing actions on this call, and
		// onStop forwards the matching end calls.
		for (UnityPlugin plugin : plugins)
		{
			plugin.onStart();
		}
	}

	public void onStop()
	{
		for (UnityPlugin plugin : plugins)
		{
			plugin.onStop();
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		// Request codes are not routed, so every plugin sees every result and each has to
		// recognise its own request code.
		for (UnityPlugin plugin : plugins)
		{
			plugin.onActivityResult(requestCode, resultCode, intent);
		}
	}

	public void onNewIntent(Intent intent)
	{
		for (UnityPlugin plugin : plugins)
		{
			plugin.onNewIntent(intent);
		}
	}

	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults)
	{
		// Logs once per callback, not once per plugin.
		Log.i(TAG, "onRequestPermissionsResult" );
		for (UnityPlugin plugin : plugins)
		{
			// The same permission and result arrays go to each plugin in turn, so a change one
			// plugin makes is seen by the plugins after it.
			plugin.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	/**
	 * Appends to the dispatch list without checking for duplicates; the constructor uses it too.
	 */
	public void addPlugin(UnityPlugin plugin)
	{
        this.plugins.add(plugin);
	}

	/**
	 * Returns the fixed text stored in githubLog.
	 */
	public String getGitHubLog()
	{
		return this.githubLog;
	}
}

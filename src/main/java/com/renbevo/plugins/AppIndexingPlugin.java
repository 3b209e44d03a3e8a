/*
 * Registers the app and a list of slot machines with the Google App Indexing API while the
 * activity is visible. onCreate builds a GoogleApiClient with the App Index API, onStart connects
 * it and starts one view action for the app plus one for each machine, and onStop ends those same
 * actions and then disconnects. Machine titles and web URLs are parallel arrays read by index, and
 * every action shares a single app URI. onCreate has to run before onStart or onStop, because both
 * use the client it builds.
 */
package com.renbevo.plugins;

import android.app.Activity;
import android.net.Uri;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.unity3d.player.UnityPlayer;

public class AppIndexingPlugin extends UnityPlugin
{
    private static AppIndexingPlugin instance;

    private AppIndexingPlugin()
    {
        // Sets the log tag inherited from UnityPlugin; the constructor is private, so this runs
        // once, when instance() first creates the object.
        TAG = "AppIndexingPlugin";
    }

    public static AppIndexingPlugin instance()
    {
        if (instance == null)
        {
            instance = new AppIndexingPlugin();
        }
        return instance;
    }

    /**
     * Web address and app URI for the app as a whole; APP_URI is also the app URI of every machine
     * action.
     */
    static final Uri WEB_URL = Uri.parse("http://app.reelgame.example/app");
    static final Uri APP_URI = Uri.parse("android-app://com.mirelor.classic.slots.android.free/superlucky/app.reelgame.example");

    /**
     * Null until onCreate builds it; onStart and onStop dereference it, so calling either before
     * onCreate throws NullPointerException.
     */
    private GoogleApiClient mClient;

    private String title = "Slots Classic";
    /**
     * Entry i here pairs with entry i of machineWebUrls; both arrays hold 27 entries.
     */
    private String[] machineTitles =
    {
            "Slots Classic - 5xMultiStrip",
            "Slots Classic - HotCash",
            "Slots Classic - ClassicDeluxe",
            "Slots Classic - SuperHotFire",
            "Slots Classic - GoldGrabber",
            "Slots Classic - RolltheDice",
            "Slots Classic - DejaVu",
            "Slots Classic - WhiskeyWilds",
            "Slots Classic - DiamondDeluxe",
            "Slots Classic - ReelRubies",
            "Slots Classic - Lucky777s",
            "Slots Classic - FreedomWilds",
            "Slots Classic - RespinQueen",
            "Slots Classic - RoseRiches",
            "Slots Classic - SlotsofSports",
            "Slots Classic - ExtremeEmeralds",
            "Slots Classic - FruitSlots",
            "Slots Classic - FoolsGold",
            "Slots Classic - NileWilds",
            "Slots Classic - TreasureSpins",
            "Slots Classic - FireworkFortunes",
            "Slots Classic - BarMillions",
            "Slots Classic - CasinoReels",
            "Slots Classic - PandaPlay",
            "Slots Classic - Sushi7",
            "Slots Classic - LuckyLincolns",
            "Slots Classic - ClassicSlots"
    };

    /**
     * Must be at least as long as machineTitles, because the loops in onStart and onStop index it
     * with machineTitles' indices, and a missing URL would throw ArrayIndexOutOfBoundsException.
     * Each string goes to Uri.parse exactly as written.
     */
    private String machineWebUrls[] =
            {
                    "http://app.reelgame.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiNXhNdWx0aVN0cmlwIn0%3d",
                    "http://app.reelgame.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiSG90Q2FzaCJ9",
                    "http://app.reelgame.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiQ2xhc3NpY0RlbHV4ZSJ9",
                    "http://app.reelgame.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiU3VwZXJIb3RGaXJlIn0%3d",
                    "http://app.reelgame.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiR29sZEdyYWJiZXIifQ%3d%3d",
                    "http://app.reelgame.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiUm9sbHRoZURpY2UifQ%3d%3d",
                    "http://app.reelgame.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiRGVqYVZ1In0%3d",
                    "http://app.reelgame.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiV2hpc2tleVdpbGRzIn0%3d",
                    "http://app.reelgame.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiRGlhbW9uZERlbHV4ZSJ9",
                    "http://app.reelgame.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiUmVlbFJ1YmllcyJ9",
                    "http://app.reelgame.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiTHVja3k3NzdzIn0%3d",
                    "http://app.reelgame.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiRnJlZWRvbVdpbGRzIn0%3d",
                    "http://app.reelgame.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiUmVzcGluUXVlZW4ifQ%3d%3d",
                    "http://app.reelgame.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiUm9zZVJpY2hlcyJ9",
                    "http://app.reelgame.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiU2xvdHNvZlNwb3J0cyJ9",
                    "http://app.reelgame.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiRXh0cmVtZUVtZXJhbGRzIn0%3d",
                    "http://app.reelgame.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiRnJ1aXRTbG90cyJ9",
                    "http://app.reelgame.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiRm9vbHNHb2xkIn0%3d",
                    "http://app.reelgame.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiTmlsZVdpbGRzIn0%3d",
                    "http://app.reelgame.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiVHJlYXN1cmVTcGlucyJ9",
                    "http://app.reelgame.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiRmlyZXdvcmtGb3J0dW5lcyJ9",
                    "http://app.reelgame.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiQmFyTWlsbGlvbnMifQ%3d%3d",
                    "http://app.reelgame.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiQ2FzaW5vUmVlbHMifQ%3d%3d",
                    "http://app.reelgame.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiUGFuZGFQbGF5In0%3d",
                    "http://app.reelgame.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiU3VzaGk3In0%3d",
                    "http://app.reelgame.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiTHVja3lMaW5jb2xucyJ9",
                    "http://app.reelgame.example/?g=eyJ2Ijo1LCJleHBpcmVzIjosInNjZW5lIjoiQ2xhc3NpY1Nsb3RzIn0%3d"
            };


    @Override
    public void onCreate(Activity activity, UnityPlayer unityPlayer)
    {
        super.onCreate(activity, unityPlayer);
        // Built from the application context rather than the activity, so the client does not hold
        // a reference to this activity.
        mClient = new GoogleApiClient.Builder(activity.getApplicationContext()).addApi(AppIndex.APP_INDEX_API).build();
    }

    @Override
    public void onStart()
    {
        // super.onStart runs first here and super.onStop runs last in onStop, so the base class's
        // work brackets the indexing calls.
        super.onStart();

        // Connects before any of the start calls below, all of which use this client.
        mClient.connect();

        // App-level action pairing the app-wide title with the two constant URIs.
        Action viewAction = Action.newAction(Action.TYPE_VIEW, title, WEB_URL, APP_URI);
        AppIndex.AppIndexApi.start(mClient, viewAction);

        // With 27 machines, this loop plus the app-level action starts 28 actions in total.
        for ( int i = 0; i < machineTitles.length; i++ )
        {
            final Action machineViewAction = Action.newAction(Action.TYPE_VIEW, machineTitles[i], Uri.parse(machineWebUrls[i]), APP_URI );
            AppIndex.AppIndexApi.start(mClient, machineViewAction);
        }
    }

    @Override
    public void onStop()
    {
        // Rebuilt with the same title and URIs as in onStart, so this end call refers to the
        // action that was started there.
        Action viewAction = Action.newAction(Action.TYPE_VIEW, title, WEB_URL, APP_URI);
        AppIndex.AppIndexApi.end(mClient, viewAction);

        // Ends the machine actions in the order they were started, while the client is still
        // connected.
        for ( int i = 0; i < machineTitles.length; i++ )
        {
            final Action machineViewAction = Action.newAction(Action.TYPE_VIEW, machineTitles[i], Uri.parse(machineWebUrls[i]), APP_URI );
            AppIndex.AppIndexApi.end(mClient, machineViewAction);
        }

        // Disconnects only after every end call has been made on the client.
        mClient.disconnect();

        super.onStop();
    }
}

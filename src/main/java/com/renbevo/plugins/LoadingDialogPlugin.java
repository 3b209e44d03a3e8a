/*
 * Shows a loading overlay over the Unity player with an optional frame animation and a tap button
 * that earns credits, and keeps a running tap total in shared preferences. onCreate has to run
 * first, since it opens the preferences, restores the total, checks the lock, attaches the overlay
 * and sets up the button and reward text. Each tap goes from onClick to addCredits, which adds to
 * the session count until the stored total passes the limit, then stores a lock time that isLocked
 * honours for eight hours. getTaps reports the session count and stops further earning, and hide
 * removes the overlay once.
 */
package com.renbevo.plugins;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prime31.InAppBilling.R;
import com.unity3d.player.UnityPlayer;

import java.text.DecimalFormat;
import java.util.Calendar;

public class LoadingDialogPlugin extends UnityPlugin{
	
	/**
	 * Created on the first call to instance() and reused after that.
	 */
	private static LoadingDialogPlugin instance = null;
	private String gameObjectName = "NativeCallbacks";
	/**
	 * Credits earned in this session only, as reported by getTaps; it is not persisted.
	 */
	private int userTaps = 0;
	/**
	 * Mirrors the value stored under NUM_OF_TAPS_KEY and counts toward limitOfCredits.
	 */
	private int creditsFromTaps = 0;
	/**
	 * Lock start in epoch milliseconds, set by isLocked only while a lock is still active.
	 */
	private long millis = 0;
	/**
	 * Either flag being set makes addCredits do nothing.
	 */
	private boolean hidden = false, claimed = false;
	private boolean tapLocked = false;
	private SharedPreferences sharedpreferences;
	private int credits = 1;
	private int limitOfCredits = 10000;
	private boolean hideForThisGame = false;
	private boolean hideLoadingAnimation = false;
	/**
	 * 0 anchors the button to the left edge and any other value anchors it to the right; the
	 * paddings are in dp and negative values push the button past the edge.
	 */
	private int tapButtonAlign = 1;
	private int tapPaddingSide = -40;
	private int tapPaddingButton = -5;
	private TextView rewardTextView, rewardTextShadow;
	public final String TAPS_PREFERENCES = "tap4CreditsPrefs";
	public final String NUM_OF_TAPS_KEY = "creditsFromTaps";
	public final String TIME_TAPS_LOCKED = "timeTapsLocked";
	
	AnimationDrawable animacion;

	private LoadingDialogPlugin(){
		TAG = "LoadingDialog";
	}
	
	public static LoadingDialogPlugin instance() {
		if(instance == null)
			instance = new LoadingDialogPlugin();
		
		return instance;
	}
	
	@Override
	public void onCreate(Activity unityActivity, UnityPlayer unityPlayer) {
		super.onCreate(unityActivity, unityPlayer);
	      
		// Must be opened before isLocked, which reads from it.
		sharedpreferences = getRootContext().getSharedPreferences(TAPS_PREFERENCES, Context.MODE_PRIVATE);
		
	    creditsFromTaps = sharedpreferences.getInt(NUM_OF_TAPS_KEY, 0);
	    tapLocked = isLocked();
		
		final UnityPlayer uPlayer = unityPlayer;
		final View loadingDialogView = unityActivity.getLayoutInflater().inflate(R.layout.activity_main, null);
		loadingDialogView.setTag("loadingDialogView");
		
		unityActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				
			    uPlayer.addView(loadingDialogView);
			}
		});
		
		
		ImageView imageView = (ImageView) unityActivity.findViewById(com.mirelor.classic.slots.android.free.R.id.imageView);
		if(!hideLoadingAnimation){
		    // Starting is posted to the view's queue rather than called here.
		    animacion = (AnimationDrawable) imageView.getDrawable();
		    imageView.post(new Runnable() {
		        @Override
		        public void run() {
		            animacion.start();
		        }
		    });
		}else{
			imageView.setVisibility(View.INVISIBLE);
		}
	    
	    TextView helpTextView = (TextView) unityActivity.findViewById(com.mirelor.classic.slots.android.free.R.id.helpTextView);
	    helpTextView.setMovementMethod(LinkMovementMethod.getInstance());
	    
	    
	    rewardTextView = (TextView) unityActivity.findViewById(com.mirelor.classic.slots.android.free.R.id.rewardText);
	    rewardTextShadow = (TextView) unityActivity.findViewById(com.mirelor.classic.slots.android.free.R.id.rewardTextShadow);
	    String tap = unityActivity.getResources().getString(com.mirelor.classic.slots.android.free.R.string.loading_credits);
	    
	    RelativeLayout tapButtonLayout = (RelativeLayout) unityActivity.findViewById(com.mirelor.classic.slots.android.free.R.id.tapCreditsLayout);
	    float scale = unityActivity.getResources().getDisplayMetrics().density;
	    // Converts dp to px, so at density 2.0 the side padding is (int)(-80 + 0.5) = -79, because
	    // the cast truncates toward zero.
	    int pixelSide = (int) (tapPaddingSide * scale + 0.5f);
	    int pixelBottom = (int) (tapPaddingButton * scale + 0.5f);
	    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

	    // The side margin goes on the left when left-aligned and on the right otherwise, and the
	    // bottom margin applies either way.
	    params.setMargins(tapButtonAlign == 0? pixelSide : 0, 0, tapButtonAlign == 0? 0 : pixelSide, pixelBottom);
	    if (tapButtonAlign == 0) params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
	    else params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

	    
	    tapButtonLayout.setLayoutParams(params);
	    
	    Button tapButton = (Button) unityActivity.findViewById(com.mirelor.classic.slots.android.free.R.id.tap);
	    if(tapLocked){
	    	tapButton.setVisibility(View.INVISIBLE);
	    	DecimalFormat formatter = new DecimalFormat("00");
	    	// 28800000 ms is eight hours, and the remainder is shown as h:mm:ss, so 3723000 ms
	    	// becomes 1:02:03.
	    	long thenPlus8hrs = millis + 28800000;
	    	long diff = thenPlus8hrs - Calendar.getInstance().getTimeInMillis();
	    	long diffSeconds = diff / 1000 % 60;
	    	long diffMinutes = diff / (60 * 1000) % 60;
	    	long diffHours = diff / (60 * 60 * 1000);
	    	setRewardText("All Tapped Out: \nGet More in "+(diffHours)+":"+formatter.format(diffMinutes)+":"+formatter.format(diffSeconds)+" hrs");
	    }else{
			setRewardText(String.format(tap, userTaps));
	    }

	    // Applied last so it overrides the visibility set above.
	    if (shouldHide()) {
	    	try {
				rewardTextView.setVisibility(View.INVISIBLE);
				rewardTextShadow.setVisibility(View.INVISIBLE);
				tapButton.setVisibility(View.INVISIBLE);
	    	}catch (Exception e){}
		}
	}

	private boolean shouldHide() {
		if (Build.MANUFACTURER.equals("Amazon")){
			return true;
		}else{
			return hideForThisGame;
		}
	}

	public void hide() {
		if(!hidden){
			// The overlay is found by the tag set in onCreate, and the flag makes later calls do
			// nothing.
			final View loadingDialogView = unityPlayer.getView().findViewWithTag("loadingDialogView");
			unityActivity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					unityPlayer.removeView(loadingDialogView);	
				}
			});
			hidden = true;
		}
	}
	
	public String getTaps(){
		// Once claimed, addCredits stops adding, so the returned count is final.
		claimed = true;
		unityActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				Button tapButton = (Button) unityActivity.findViewById(com.mirelor.classic.slots.android.free.R.id.tap);
				if(tapButton != null)
					tapButton.setVisibility(View.INVISIBLE);
			}
		});

		return ""+userTaps;
	}
	
	public void addCredits() {
		
		
		if(!hidden && !claimed){
			String tap = unityActivity.getResources().getString(com.mirelor.classic.slots.android.free.R.string.loading_credits);
		    
		    SharedPreferences.Editor editor = sharedpreferences.edit();
		    // The check comes before the add, so with 1 credit and a 10000 limit a total of 10000
		    // still earns one more (reaching 10001), and the following tap locks.
		    if(creditsFromTaps > limitOfCredits){
		    	Button tapButton = (Button) unityActivity.findViewById(com.mirelor.classic.slots.android.free.R.id.tap);
		    	tapButton.setVisibility(View.INVISIBLE);
		    	editor.putInt(NUM_OF_TAPS_KEY, 0);
		    	// Stored as a decimal string, which isLocked parses back with Long.parseLong.
		    	editor.putString(TIME_TAPS_LOCKED, "" + Calendar.getInstance().getTimeInMillis());
		    	editor.commit();
		    	tapLocked = true;
		    	DecimalFormat formatter = new DecimalFormat("00");
		    	long thenPlus8hrs = Calendar.getInstance().getTimeInMillis() + 28800000;
		    	// Both clock reads happen together, so the text shows eight hours less any
		    	// milliseconds between them.
		    	long diff = thenPlus8hrs - Calendar.getInstance().getTimeInMillis();
		    	long diffSeconds = diff / 1000 % 60;
		    	long diffMinutes = diff / (60 * 1000) % 60;
		    	long diffHours = diff / (60 * 60 * 1000);
		    	setRewardText("All Tapped Out: \nGet More in "+(diffHours)+":"+formatter.format(diffMinutes)+":"+formatter.format(diffSeconds)+" hrs");
			}else{
				userTaps = userTaps+credits;
				saveTapCredits(editor);
				setRewardText(String.format(tap, userTaps));
			}
		}
		
	}

	private void saveTapCredits(SharedPreferences.Editor editor) {
		creditsFromTaps = creditsFromTaps+credits;
		editor.putInt(NUM_OF_TAPS_KEY, creditsFromTaps);
		// commit writes synchronously, so the total is stored before the text updates.
		editor.commit();
	}
	
	public boolean isLocked(){

        boolean locked = false;
        // Reading from SharedPreferences
        String tapsLockedTime = sharedpreferences.getString(TIME_TAPS_LOCKED, null);
        if(tapsLockedTime!=null){
            // Taps stay locked for eight hours after the lock time
            long elapsedSeconds = (Calendar.getInstance().getTimeInMillis() - Long.parseLong(tapsLockedTime)) / 1000;
            // 28800 seconds is eight hours, and millis is set only while the lock holds.
            if(elapsedSeconds<28800){
                locked = true;
                this.millis = Long.parseLong(tapsLockedTime);
            }
        }
        return locked;
    }

	private void setRewardText(String text) {
		rewardTextView.setText(text);
		rewardTextShadow.setText(text);		
	}
	
	@Override
	public void onClick(View v) {
		// Only the tap button is handled, and it earns nothing while tapLocked is set.
		switch (v.getId()) {
		case com.mirelor.classic.slots.android.free.R.id.tap:
			if(!tapLocked){
				addCredits();
			}
			break;

		default:
			break;
		}
		
	}
}

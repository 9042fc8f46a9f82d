/*
 * Live wallpaper service that starts the libGDX scene. On creation it stores the application
 * context, package name and default shared preferences in static fields that MyGdxGame reads, then
 * starts MyGdxGame with touch events on and sensors, wake lock and audio off. Orientation changes
 * update screenStag, which chooses the axis the background is fitted to.
 */
package com.prisanex.hai.christmas2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;

public class Wallpaper extends AndroidLiveWallpaperService {
	/**
	 * True in portrait, where MyGdxGame fits the background to the screen height; false in
	 * landscape, where it fits to the width. Other orientation values leave it unchanged.
	 */
	public static boolean screenStag = true;
	public static Context mC;
	public static String pkName;
	public static SharedPreferences pref;

	@Override
	public void onCreateApplication() {
		super.onCreateApplication();
		mC = getApplicationContext();
		pkName = getPackageName();

		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		// Touch events must be on for the scene's tap listeners and touch fireworks to work.
		cfg.getTouchEventsForLiveWallpaper = true;
		cfg.useAccelerometer = false;
		cfg.useCompass = false;
		cfg.useRotationVectorSensor = false;
		cfg.useGyroscope = false;
		cfg. useWakelock = false;
		cfg.disableAudio = true;

		// These static fields are set before initialize, so MyGdxGame.create can already read
		// pref.
		pref = PreferenceManager.getDefaultSharedPreferences(this);

		ApplicationListener applicationListener = new MyGdxGame();
		initialize(applicationListener, cfg);

    }

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			screenStag = true;
		}
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			screenStag = false;
		}
		super.onConfigurationChanged(newConfig);
	}


}

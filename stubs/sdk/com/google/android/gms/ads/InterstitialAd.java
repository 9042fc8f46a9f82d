// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * A full-screen ad. There is no ad network here: a load finishes LOAD_MILLIS later on the main
 * thread and marks the ad loaded; a loaded ad that is shown is closed at once by the user, so it
 * is no longer loaded and its listener hears it opened and closed, on the main thread.
 */
public class InterstitialAd {
	public static final long LOAD_MILLIS = 1000;
	private static final String TAG = "InterstitialAd";

	private final Handler handler = new Handler(Looper.getMainLooper());
	private AdListener listener = new AdListener() {
	};
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		handler.postDelayed(new Runnable() {
			public void run() {
				loaded = true;
				listener.onAdLoaded();
			}
		}, LOAD_MILLIS);
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded) {
			Log.w(TAG, "not shown: no ad is loaded");
			return;
		}
		loaded = false;
		Log.i(TAG, "shown");
		handler.post(new Runnable() {
			public void run() {
				listener.onAdOpened();
				listener.onAdClosed();
			}
		});
	}
}

// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this app calls.
package com.google.android.gms.ads;

/** Hears an ad's events; every callback does nothing unless overridden. */
public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdOpened() {
	}

	public void onAdClosed() {
	}

	public void onAdLeftApplication() {
	}
}

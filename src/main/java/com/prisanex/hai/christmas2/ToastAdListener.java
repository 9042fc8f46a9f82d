/*
 * Receives ad lifecycle callbacks from the Google Mobile Ads AdListener and leaves every one
 * empty, holding the Context given to its constructor.
 */
package com.prisanex.hai.christmas2;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class ToastAdListener extends AdListener
{
	private Context mContext;

	public ToastAdListener (Context con) { mContext = con; }

	@Override
	public void onAdLoaded () {
	}

	@Override
	public void onAdFailedToLoad (int errCode) {
	}

	@Override
	public void onAdOpened () {
	}

	@Override
	public void onAdClosed () {
	}

	@Override
	public void  onAdLeftApplication () {
	}
}

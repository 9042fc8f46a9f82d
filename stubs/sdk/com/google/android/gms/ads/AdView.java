// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** The banner: an empty view, since there is no ad network here. */
public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
	}

	public void loadAd(AdRequest request) {
	}

	public void resume() {
	}

	public void pause() {
	}

	public void destroy() {
	}
}

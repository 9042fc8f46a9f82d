// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this app calls.
package com.google.android.gms.ads;

import android.content.Context;

/** Starts the ads SDK; there is no ad network here, so there is nothing to start. */
public class MobileAds {
	public static void initialize(Context context, String applicationId) {
	}
}

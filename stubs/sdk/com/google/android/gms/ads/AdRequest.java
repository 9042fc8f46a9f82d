// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this app calls.
package com.google.android.gms.ads;

/** An ad request; there is no ad network here, so it carries nothing. */
public class AdRequest {
	public static class Builder {
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}

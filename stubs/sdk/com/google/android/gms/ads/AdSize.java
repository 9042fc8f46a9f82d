// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this app calls.
package com.google.android.gms.ads;

/** A banner's size; the empty banner here has none of its own. */
public class AdSize {
	public static final AdSize MEDIUM_RECTANGLE = new AdSize();
}

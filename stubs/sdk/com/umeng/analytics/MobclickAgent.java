// Stand-in for Umeng analytics, which no registry here serves: only the members this app calls.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/** Analytics: there is no analytics server here, so sessions and events are logged. */
public class MobclickAgent {
	private static final String TAG = "MobclickAgent";

	public static void onResume(Context context) {
		Log.i(TAG, "session start: " + context.getClass().getName());
	}

	public static void onPause(Context context) {
		Log.i(TAG, "session end: " + context.getClass().getName());
	}

	public static void onEvent(Context context, String eventId) {
		Log.i(TAG, "event: " + eventId);
	}
}

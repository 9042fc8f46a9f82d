/*
 * Robolectric tests of the Settings activity. Each test drives it through list-row clicks and the
 * back key, then checks four things: the stored preferences, the static MyGdxGame.openSetting
 * flag, the intents started and the analytics lines logged. Ads are counted through the
 * InterstitialAd log tag. Because an ad only loads after its delayed post runs, the tests advance
 * the main looper by LOAD_MILLIS before any show can succeed.
 */
package co.talrolor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.prisanex.hai.christmas2.MyGdxGame;
import com.prisanex.hai.christmas2.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	// rows of xml/settings
	private static final int SNOW = 0, MUSIC = 1, MORE_APP = 2, SHARE_APP = 3, RATE = 4, FEEDBACK = 5;

	/**
	 * performItemClick runs the list's item-click handling for that position as a tap would. It
	 * passes no view and an id of 0.
	 */
	private static void tap(Settings settings, int row) {
		settings.getListView().performItemClick(null, row, 0);
	}

	/**
	 * Runs the main-looper post that InterstitialAd.loadAd delayed by LOAD_MILLIS, which marks the
	 * ad loaded. This only has an effect after the activity has asked for an ad.
	 */
	private static void loadAd() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(InterstitialAd.LOAD_MILLIS));
	}

	/**
	 * InterstitialAd.show logs "shown" only when a loaded ad is really shown, and only warns
	 * otherwise. This count is therefore the number of successful shows so far in the test.
	 */
	private static long adsShown() {
		return ShadowLog.getLogsForTag("InterstitialAd").stream().filter(l -> l.msg.equals("shown")).count();
	}

	@Test
	public void choicesReachTheSceneWhenLeaving() {
		ActivityController<Settings> controller = Robolectric.buildActivity(Settings.class).setup();
		Settings settings = controller.get();
		LinearLayout banner = settings.findViewById(R.id.adViewLayout);
		// The banner is expected as the first child of the ad layout, and the list is expected to
		// hold six rows.
		assertTrue(banner.getChildAt(0) instanceof AdView);
		assertEquals(6, settings.getListView().getCount());

		tap(settings, SNOW);
		AlertDialog counts = ShadowAlertDialog.getLatestAlertDialog();
		// Picks the fourth entry of the snow dialog, which the assertion below expects to store
		// "150".
		shadowOf(counts).clickOnItem(3);
		counts.dismiss(); // as the dialog does after the click on a device; under Robolectric it stays up
		// Runs any main-thread work posted by the click and the dismissal before the next tap.
		shadowOf(Looper.getMainLooper()).idle();
		tap(settings, MUSIC);
		assertEquals("150", PreferenceManager.getDefaultSharedPreferences(settings).getString("snow", "50"));
		assertFalse(PreferenceManager.getDefaultSharedPreferences(settings).getBoolean("music", true));

		// Statics outlive a test in the sandbox, and an earlier click may have set this flag.
		// Clearing it here proves that the pause itself raises it, which makes the scene rebuild
		// with the new choices.
		ReflectionHelpers.setStaticField(MyGdxGame.class, "openSetting", false);
		controller.pause();
		assertTrue(ReflectionHelpers.<Boolean>getStaticField(MyGdxGame.class, "openSetting"));
	}

	@Test
	public void linksSendTheirIntentsAndEvents() {
		Settings settings = Robolectric.setupActivity(Settings.class);
		tap(settings, MORE_APP);
		// getNextStartedActivity pops started intents in order. Each tap's intent is therefore
		// read right after that tap.
		Intent more = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals(settings.getString(R.string.developer_name), more.getDataString());

		tap(settings, SHARE_APP);
		Intent share = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(settings.getString(R.string.setting_subject), share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(settings.getString(R.string.setting_extratext), share.getStringExtra(Intent.EXTRA_TEXT));

		tap(settings, RATE);
		Intent rate = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(settings.getString(R.string.setting_extratext), rate.getDataString());

		tap(settings, FEEDBACK);
		Intent feedback = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, feedback.getAction());
		assertArrayEquals(new String[] {settings.getString(R.string.fb_email)}, feedback.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals(settings.getString(R.string.app_name), feedback.getStringExtra(Intent.EXTRA_SUBJECT));

		// Only "event: " lines are kept, because MobclickAgent also logs session start and end
		// lines on resume and pause. The order must match the order of the taps.
		String[] events = ShadowLog.getLogsForTag("MobclickAgent").stream().map(l -> l.msg)
				.filter(m -> m.startsWith("event: ")).toArray(String[]::new);
		assertArrayEquals(new String[] {"event: Settings_more", "event: Settings_share", "event: Settings_rate", "event: Settings_fb"}, events);
	}

	@Test
	public void interstitialShowsEveryOtherSnowTapAndBackPress() {
		Settings settings = Robolectric.setupActivity(Settings.class);
		// With the ad loaded, the first snow tap shows nothing and the second shows it.
		loadAd();
		tap(settings, SNOW);
		assertEquals(0, adsShown());
		tap(settings, SNOW);
		assertEquals(1, adsShown());
		// Lets the posted opened and closed callbacks run before waiting out another load. The
		// shown ad is no longer loaded, so without a new load the next show would only warn.
		shadowOf(Looper.getMainLooper()).idle();
		loadAd();
		tap(settings, SNOW);
		tap(settings, SNOW);
		assertEquals(2, adsShown());

		shadowOf(Looper.getMainLooper()).idle();
		loadAd();
		// A back press with a loaded ad is expected to show it and finish.
		settings.onBackPressed();
		assertEquals(3, adsShown());
		assertTrue(settings.isFinishing());

		Settings again = Robolectric.setupActivity(Settings.class);
		loadAd();
		// A new activity's first back press is expected to show no ad even with one loaded. It
		// still finishes.
		again.onBackPressed();
		assertEquals(3, adsShown());
		assertTrue(again.isFinishing());
	}

	@Test
	public void snowTapBeforeTheAdLoadsShowsNothing() {
		Settings settings = Robolectric.setupActivity(Settings.class);
		// No LOAD_MILLIS has passed, so no ad is loaded and both taps only reach the warning
		// branch of show. After this, links must still open and the activity must stay open.
		tap(settings, SNOW);
		tap(settings, SNOW);
		assertEquals(0, adsShown());
		tap(settings, MORE_APP);
		assertNotNull(shadowOf(settings).getNextStartedActivity());
		assertFalse(settings.isFinishing());
	}
}

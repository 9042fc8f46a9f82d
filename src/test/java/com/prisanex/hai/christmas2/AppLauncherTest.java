/*
 * Robolectric tests of AppLauncher. Each grid cell should open the market details page for the
 * matching mName entry. The set-wallpaper button should start PictureSelect at once when no
 * interstitial is loaded. When one is loaded, it should start the picker only after the ad's
 * posted open and close have run.
 */
package com.prisanex.hai.christmas2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import com.google.android.gms.ads.InterstitialAd;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppLauncherTest {
	@Test
	public void gridOpensTheStorePageOfEachCell() {
		AppLauncher launcher = Robolectric.setupActivity(AppLauncher.class);
		GridView grid = launcher.findViewById(R.id.GridView01);
		assertEquals(81, grid.getAdapter().getCount());

		// Checks the first and last cells, 0 and 80 of 81, so a shift at either end fails.
		grid.performItemClick(null, 0, 0);
		assertEquals("market://details?id=" + launcher.mName[0],
				shadowOf(launcher).getNextStartedActivity().getDataString());
		grid.performItemClick(null, 80, 0);
		assertEquals("market://details?id=" + launcher.mName[80],
				shadowOf(launcher).getNextStartedActivity().getDataString());
	}

	@Test
	public void setWallpaperOpensThePickerAtOnceOrAfterTheAd() {
		AppLauncher launcher = Robolectric.setupActivity(AppLauncher.class);
		launcher.findViewById(R.id.main_setwallpaper).performClick();
		assertEquals(PictureSelect.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());

		// Lets the ad finish loading.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(InterstitialAd.LOAD_MILLIS));
		launcher.findViewById(R.id.main_setwallpaper).performClick();
		// Nothing has started yet, because show only posts the ad's callbacks.
		assertNull(shadowOf(launcher).getNextStartedActivity());
		// Running the posted callbacks is what starts the picker.
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(launcher).getNextStartedActivity();
		assertEquals(PictureSelect.class.getName(), next.getComponent().getClassName());
	}
}

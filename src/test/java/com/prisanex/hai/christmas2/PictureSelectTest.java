/*
 * One Robolectric test of PictureSelect. It checks that a row click stores its position as bgid,
 * raises MyGdxGame.openSetting and starts the live-wallpaper preview for Wallpaper.
 */
package com.prisanex.hai.christmas2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PictureSelectTest {
	@Test
	public void pickingABackgroundStoresItAndOpensThePreview() {
		PictureSelect picker = Robolectric.setupActivity(PictureSelect.class);
		// getBgid reads Wallpaper.pref, which is otherwise set only by a running wallpaper, so it
		// is pointed here at the default preferences.
		Wallpaper.pref = PreferenceManager.getDefaultSharedPreferences(picker);
		assertEquals(0, PictureSelect.getBgid());
		// There are 16 rows: row 0 for the random background and rows 1 to 15 for the fixed ones.
		assertEquals(16, picker.getListAdapter().getCount());
		// Clears the static flag so that the click must be what raises it.
		MyGdxGame.openSetting = false;

		picker.getListView().performItemClick(null, 12, 0);

		assertEquals(12, PictureSelect.getBgid());
		assertTrue(MyGdxGame.openSetting);
		Intent preview = shadowOf(picker).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, preview.getAction());
		assertEquals(new ComponentName(picker, Wallpaper.class),
				preview.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
	}
}

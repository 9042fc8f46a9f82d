package com.prisanex.hai.christmas2;

import android.app.ListActivity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Background picker. Row 0 is the random day/night background, rows 1 to 15 the fixed ones, as
 * MyGdxGame.updateTex() reads them. Picking one stores it, asks a running scene to rebuild and
 * opens the live wallpaper preview.
 */
public class PictureSelect extends ListActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.backgrounds)));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("bgid", position).commit();
		MyGdxGame.setOpenSetting(true);
		try {
			Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
			intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(this, Wallpaper.class));
			startActivity(intent);
		} catch (Exception e) {
		}
	}

	/**
	 * The stored choice, 0 (random) when none was made. Read through Wallpaper.pref, so the
	 * wallpaper must have started.
	 */
	public static int getBgid() {
		return Wallpaper.pref.getInt("bgid", 0);
	}
}

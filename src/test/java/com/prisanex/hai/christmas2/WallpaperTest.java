/*
 * Runs the real scene through WallpaperHost, which starts the Wallpaper service and engine at
 * 720×1280 while libGDX's backend draws on its own GL thread. Tests wait for drawn frames instead
 * of idling a looper. They read MyGdxGame's private actors by reflection. Settings are written to
 * the default preferences, either before start or before rebuild. Rebuild raises openSetting and
 * waits two frames for the scene to rebuild.
 */
package com.prisanex.hai.christmas2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.BufferUtils;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import standin.WallpaperHost;

/** The scene, through the Wallpaper service, its engine and libGDX's own Android backend. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
	/**
	 * Portrait screen size. HEIGHT is also used to flip y between screen coordinates and stage
	 * coordinates.
	 */
	private static final int WIDTH = 720, HEIGHT = 1280;
	/**
	 * Kept so that the zone changes made by hour() can be undone after each test.
	 */
	private final TimeZone zone = TimeZone.getDefault();
	/**
	 * The same default preferences the app reads, so values written here reach the scene.
	 */
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	private WallpaperHost<Wallpaper> host;
	private MyGdxGame game;

	@Before
	public void statics() {
		// statics of the app's classes outlive a test in Robolectric's sandbox
		Wallpaper.screenStag = true;
		// Resets the pan offset so that one test's pan does not carry into the next.
		MyGdxGame.panOffset = 0;
	}

	@After
	public void restoreZone() {
		TimeZone.setDefault(zone);
	}

	/**
	 * bgid is written before the host starts because the scene reads it when built. Two frames
	 * ensure that create and a render have run before the listener is fetched.
	 */
	private void start(int bgid) throws InterruptedException {
		prefs.edit().putInt("bgid", bgid).commit();
		host = new WallpaperHost<>(Wallpaper.class, WIDTH, HEIGHT);
		host.awaitFrames(2);
		game = (MyGdxGame) host.service.getLiveWallpaper().getApplicationListener();
	}

	/**
	 * Raises the flag just as PictureSelect does, then gives the GL thread two frames to rebuild
	 * from the stored preferences.
	 */
	private void rebuild() throws InterruptedException {
		MyGdxGame.setOpenSetting(true);
		host.awaitFrames(2);
	}

	private Group group() {
		return ReflectionHelpers.getField(game, "sceneGroup");
	}

	private Image image(String field) {
		return ReflectionHelpers.getField(game, field);
	}

	/**
	 * Strips every non-digit from the background texture's file name. The name must therefore
	 * carry the background number as its only digits.
	 */
	private int background() {
		TextureRegionDrawable drawable = (TextureRegionDrawable) image("image").getDrawable();
		String name = ((FileTextureData) drawable.getRegion().getTexture().getTextureData()).getFileHandle().name();
		return Integer.parseInt(name.replaceAll("\\D", ""));
	}

	private boolean clouds() {
		// The true argument compares by identity, so this checks that this exact cloud actor is in
		// the group.
		return group().getChildren().contains(image("imageCloud1"), true);
	}

	/**
	 * Expects each of the three snow effects to have a minimum equal to the chosen count and a
	 * maximum three times it. For example, "100" gives 100 and 300.
	 */
	private void snowCounts(int count) {
		assertEquals(3, game.particlelistSnow.size());
		for (ParticleEffect snow : game.particlelistSnow) {
			ParticleEmitter emitter = snow.getEmitters().first();
			assertEquals(count, emitter.getMinParticleCount());
			assertEquals(count * 3, emitter.getMaxParticleCount());
		}
	}

	/** Taps the centre of a light, in screen coordinates (y down). */
	private void tap(String light) throws InterruptedException {
		Image image = image(light);
		// Stage y points up and screen y points down. An actor at y 100 with height 50 has a stage
		// centre of 125, which is screen y 1280 − 125 = 1155.
		float x = image.getX() + image.getWidth() / 2, y = HEIGHT - (image.getY() + image.getHeight() / 2);
		host.touch(MotionEvent.ACTION_DOWN, x, y);
		// Waiting between down and up lets each event be handled in its own frames.
		host.awaitFrames(2);
		host.touch(MotionEvent.ACTION_UP, x, y);
		host.awaitFrames(2);
	}

	private static void hour(int hour) {
		// Picks a UTC offset in the range −11 to +12 so that the local hour equals the given hour.
		// At 15 UTC, hour 12 gives floorMod(8, 24) − 11 = −3. Hour 0 gives floorMod(−4, 24) − 11 =
		// 9, and 15 + 9 wraps to 0.
		int offset = Math.floorMod(hour - ZonedDateTime.now(ZoneOffset.UTC).getHour() + 11, 24) - 11;
		TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(offset)));
	}

	@Test
	public void sceneStartsWithItsBackgroundActorsAndSnow() throws Exception {
		// Background 3 is expected to have 12 actors including the clouds. Its image is scaled to
		// the screen height.
		prefs.edit().putString("snow", "100").commit();
		start(3);
		assertEquals(3, background());
		assertEquals(HEIGHT, image("image").getHeight(), 0.01);
		assertEquals(12, group().getChildren().size);
		assertTrue(clouds());
		snowCounts(100);

		// Background 12 is expected to have two actors fewer, with no clouds.
		prefs.edit().putInt("bgid", 12).commit();
		rebuild();
		assertEquals(12, background());
		assertEquals(10, group().getChildren().size);
		assertFalse(clouds());
	}

	@Test
	public void offsetsPanTheScene() throws Exception {
		start(3);
		// Overflow is how much wider than the screen the scaled background is.
		float overflow = image("image").getWidth() - WIDTH;
		assertTrue(overflow > 0);
		// An x offset of 0.5 with a step of 0.25 is expected to pan the group by half the
		// overflow.
		host.offset(0.5f);
		host.awaitFrames(3);
		assertEquals(-overflow / 2, group().getX(), 0.01);
		host.offset(0);
		host.awaitFrames(3);
		assertEquals(0, group().getX(), 0.01);
	}

	@Test
	public void lightsRestartActorsWithTheirSoundAndTouchesStartFireworks() throws Exception {
		// The activity sets up AppLauncher.soundPool, whose shadow records the sounds the scene
		// plays.
		Robolectric.setupActivity(AppLauncher.class);
		ShadowSoundPool sounds = shadowOf(AppLauncher.soundPool);
		start(3);
		// Records MyActor's x before the tap, so the tap must move it left.
		float parked = MyActor.x;
		tap("imageDeng1");
		assertTrue(MyActor.x < parked);
		assertTrue(sounds.wasResourcePlayed(R.raw.he));

		prefs.edit().putBoolean("music", false).commit();
		rebuild();
		// Drops earlier plays so that only sounds from this tap count.
		sounds.clearPlayed();
		tap("imageDeng3");
		assertTrue(MoguActor.x > 0);
		assertFalse(sounds.wasResourcePlayed(R.raw.dingdong));

		// A touch away from the lights is expected to place the newest fireworks at the touch
		// point, with y flipped to 1280 − 300 = 980.
		host.touch(MotionEvent.ACTION_DOWN, 100, 300);
		host.awaitFrames(2);
		ParticleEmitter fireworks = game.particlelistHuo.get(game.particlelistHuo.size() - 1).getEmitters().first();
		assertEquals(100, fireworks.getX(), 0.01);
		assertEquals(HEIGHT - 300, fireworks.getY(), 0.01);
		host.touch(MotionEvent.ACTION_UP, 100, 300);
	}

	@Test
	public void storedSettingsRebuildTheScene() throws Exception {
		start(3);
		snowCounts(50);
		// Records the managed texture count and the allocated buffer bytes. After the rebuild they
		// must be equal again.
		int textures = Texture.getNumManagedTextures();
		long buffers = BufferUtils.getAllocatedBytesUnsafe();
		prefs.edit().putString("snow", "20").commit();
		rebuild();
		snowCounts(20);
		// the previous scene's textures and stage batch are freed
		assertEquals(textures, Texture.getNumManagedTextures());
		assertEquals(buffers, BufferUtils.getAllocatedBytesUnsafe());
	}

	@Test
	public void landscapeScalesToTheWidthWithoutClouds() throws Exception {
		start(3);
		Configuration landscape = new Configuration(host.service.getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		// The configuration change is sent before the swapped size, 1280×720. The scene is
		// expected to scale the background to the width and drop the clouds.
		host.service.onConfigurationChanged(landscape);
		host.resize(HEIGHT, WIDTH);
		host.awaitFrames(3);
		assertEquals(HEIGHT, image("image").getWidth(), 0.01);
		assertEquals(10, group().getChildren().size);
		assertFalse(clouds());
	}

	@Test
	public void randomBackgroundFollowsDayAndNight() throws Exception {
		prefs.edit().putBoolean("music", false).commit();
		// At local noon the random background is expected to be one of the day images, 1 to 10,
		// with clouds.
		hour(12);
		start(0);
		assertTrue(background() >= 1 && background() <= 10);
		assertTrue(clouds());

		hour(0);
		// Hiding and showing the wallpaper at local midnight is expected to pick a night image, 11
		// to 15, without clouds.
		host.setVisible(false);
		host.setVisible(true);
		host.awaitFrames(2);
		assertTrue(background() >= 11 && background() <= 15);
		assertFalse(clouds());
	}
}

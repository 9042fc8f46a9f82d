// Stand-in for the system's wallpaper host: Robolectric does not do the wallpaper manager's part.
// This starts a WallpaperService, creates its engine and surface at a size, shows it, and passes
// on home-screen offsets and touches; libGDX's own backend does the rest on its GL thread.
package standin;

import android.graphics.PixelFormat;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.badlogic.gdx.Gdx;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

public class WallpaperHost<T extends WallpaperService> {
	public final T service;
	public final WallpaperService.Engine engine;
	private final SurfaceHolder holder;

	public WallpaperHost(Class<T> type, int width, int height) {
		service = Robolectric.buildService(type).create().get();
		engine = service.onCreateEngine();
		holder = engine.getSurfaceHolder();
		engine.onCreate(holder);
		engine.onSurfaceCreated(holder);
		resize(width, height);
		setVisible(true);
	}

	public void resize(int width, int height) {
		engine.onSurfaceChanged(holder, PixelFormat.RGB_888, width, height);
	}

	/** As the system's reportVisibility does: the engine's reported state, then the callback. */
	public void setVisible(boolean visible) {
		ReflectionHelpers.setField(engine, "mReportedVisible", visible);
		engine.onVisibilityChanged(visible);
	}

	public void offset(float xOffset) {
		engine.onOffsetsChanged(xOffset, 0, 0.25f, 0, 0, 0);
	}

	public void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		engine.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/** Waits until the GL thread has drawn the given number of further frames. */
	public void awaitFrames(int frames) throws InterruptedException {
		long target = Gdx.graphics.getFrameId() + frames;
		long deadline = System.currentTimeMillis() + 20000;
		while (Gdx.graphics.getFrameId() < target) {
			if (System.currentTimeMillis() > deadline) {
				throw new AssertionError("the GL thread drew no frame");
			}
			Thread.sleep(2);
		}
	}
}

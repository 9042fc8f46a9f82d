// Stand-in for the device's EGL, part of the renderer stand-in: there is no EGL under Robolectric.
// javax.microedition.khronos.egl.EGLContext builds this class outside Robolectric's sandbox, so
// this copy, ahead of android-all on the test class path, replaces the native one. It offers one
// config, and every create, make-current and swap succeeds; a swap takes one 60 Hz frame.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class EGLImpl implements EGL10 {
	private final EGLDisplay display = new EGLDisplayImpl(1);
	private final EGLConfig config = new EGLConfig() {
	};
	private EGLContext current = EGL_NO_CONTEXT;
	private EGLSurface currentSurface = EGL_NO_SURFACE;

	public boolean eglChooseConfig(EGLDisplay display, int[] attribs, EGLConfig[] configs, int size, int[] count) {
		if (configs != null && size > 0) {
			configs[0] = config;
		}
		count[0] = 1;
		return true;
	}

	public boolean eglGetConfigs(EGLDisplay display, EGLConfig[] configs, int size, int[] count) {
		return eglChooseConfig(display, null, configs, size, count);
	}

	/** RGB 888 with a 16-bit depth buffer, the libGDX backend's default. */
	public boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value) {
		boolean color = attribute == EGL_RED_SIZE || attribute == EGL_GREEN_SIZE || attribute == EGL_BLUE_SIZE;
		value[0] = color ? 8 : attribute == EGL_DEPTH_SIZE ? 16 : 0;
		return true;
	}

	public EGLContext eglCreateContext(EGLDisplay display, EGLConfig config, EGLContext share, int[] attribs) {
		return new EGLContextImpl(1);
	}

	public EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object window, int[] attribs) {
		return new EGLSurfaceImpl(1);
	}

	public EGLSurface eglCreatePbufferSurface(EGLDisplay display, EGLConfig config, int[] attribs) {
		return new EGLSurfaceImpl(1);
	}

	public EGLSurface eglCreatePixmapSurface(EGLDisplay display, EGLConfig config, Object pixmap, int[] attribs) {
		return new EGLSurfaceImpl(1);
	}

	public boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read, EGLContext context) {
		current = context;
		currentSurface = draw;
		return true;
	}

	public EGLContext eglGetCurrentContext() {
		return current;
	}

	public EGLDisplay eglGetCurrentDisplay() {
		return display;
	}

	public EGLSurface eglGetCurrentSurface(int readdraw) {
		return currentSurface;
	}

	public EGLDisplay eglGetDisplay(Object nativeDisplay) {
		return display;
	}

	public boolean eglInitialize(EGLDisplay display, int[] version) {
		if (version != null) {
			version[0] = 1;
			version[1] = 4;
		}
		return true;
	}

	public int eglGetError() {
		return EGL_SUCCESS;
	}

	/** Waits for the next refresh of a 60 Hz display, as a swap does on a device. */
	public boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface) {
		try {
			Thread.sleep(16);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		return true;
	}

	public boolean eglCopyBuffers(EGLDisplay display, EGLSurface surface, Object pixmap) {
		return true;
	}

	public boolean eglDestroyContext(EGLDisplay display, EGLContext context) {
		return true;
	}

	public boolean eglDestroySurface(EGLDisplay display, EGLSurface surface) {
		return true;
	}

	public boolean eglQueryContext(EGLDisplay display, EGLContext context, int attribute, int[] value) {
		return false;
	}

	public boolean eglQuerySurface(EGLDisplay display, EGLSurface surface, int attribute, int[] value) {
		return false;
	}

	public String eglQueryString(EGLDisplay display, int name) {
		return "";
	}

	public boolean eglReleaseThread() {
		return true;
	}

	public boolean eglTerminate(EGLDisplay display) {
		return true;
	}

	public boolean eglWaitGL() {
		return true;
	}

	public boolean eglWaitNative(int engine, Object bindTarget) {
		return true;
	}
}

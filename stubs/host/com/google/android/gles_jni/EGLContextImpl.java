// Stand-in for the device's EGL context, part of the renderer stand-in: EGL10.EGL_NO_CONTEXT is
// built outside Robolectric's sandbox, where android-all's native class can't start. Its GL comes
// from standin.ShadowEglHelper instead of getGL().
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
	long mEGLContext;

	public EGLContextImpl(long context) {
		mEGLContext = context;
	}

	@Override
	public GL getGL() {
		throw new UnsupportedOperationException("the GL comes from GLSurfaceView's EglHelper");
	}
}

// Part of the renderer stand-in: GLSurfaceView's EglHelper asks the EGL context for its GL, which
// fails across Robolectric's sandbox. This GL only tells that it is OpenGL ES 2.0; libGDX makes
// its GL calls through GLES20 (see ShadowGLES20Answers).
package standin;

import java.lang.reflect.Proxy;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(className = "android.opengl.GLSurfaceView$EglHelper", isInAndroidSdk = false)
public class ShadowEglHelper {
	@RealObject
	private Object eglHelper;

	/**
	 * The sandbox loads its own GL, which createGL returns, while GL10, which the renderer takes,
	 * comes from outside it: the answer is both.
	 */
	@Implementation
	protected Object createGL() throws ReflectiveOperationException {
		ClassLoader sandbox = eglHelper.getClass().getClassLoader();
		Class<?> gl = eglHelper.getClass().getDeclaredMethod("createGL").getReturnType();
		Class<?> gl10 = sandbox.loadClass("javax.microedition.khronos.opengles.GL10");
		return Proxy.newProxyInstance(sandbox, new Class<?>[] {gl, gl10},
				(proxy, method, args) -> method.getReturnType() == String.class ? "OpenGL ES 2.0" : null);
	}
}

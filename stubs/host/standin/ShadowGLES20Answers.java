// Part of the renderer stand-in: Robolectric's ShadowGLES20 answers only the int[] forms of
// glGetShaderiv and glGetProgramiv, while libGDX's AndroidGL20 calls the IntBuffer forms and
// glGetString. These hand on to Robolectric's answers; every other GL call does nothing.
package standin;

import android.opengl.GLES20;

import java.nio.IntBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

@Implements(GLES20.class)
public class ShadowGLES20Answers extends ShadowGLES20 {
	@Implementation
	protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
		int[] value = new int[1];
		glGetShaderiv(shader, pname, value, 0);
		params.put(params.position(), value[0]);
	}

	@Implementation
	protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
		int[] value = new int[1];
		glGetProgramiv(program, pname, value, 0);
		params.put(params.position(), value[0]);
	}

	@Implementation
	protected static String glGetString(int name) {
		return "OpenGL ES 2.0";
	}
}

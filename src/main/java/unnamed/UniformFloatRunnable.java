/*
 * Sets one float uniform on a GL program when run. use() comes first because glUniform1f applies
 * to the currently active program, so run it on a thread with the GL context.
 */
package unnamed;

import android.opengl.GLES20;

public final class UniformFloatRunnable implements Runnable {

    public final GLProgram renderer;
    public final float value;
    public final int location;

    public UniformFloatRunnable(GLProgram renderer, int location, float value) {
        this.renderer = renderer;
        this.location = location;
        this.value = value;
    }

    @Override
    public final void run() {
        renderer.use();
        GLES20.glUniform1f(location, value);
    }
}

/*
 * Draws camera preview frames through a GLProgram on a GLSurfaceView. Each frame from
 * onPreviewFrame is queued as a PreviewFrameTask in preDrawQueue. On the GL thread, onDrawFrame
 * clears the screen, runs that queue, draws textureId with the vertex and texture buffers, then
 * runs postDrawQueue. updateBuffers rebuilds both buffers from surface size, image size, rotation,
 * flips and scale type, and onSurfaceChanged calls it after storing the new size. GLSurfaceView
 * calls onSurfaceCreated first, so filter.init runs before programId is used.
 */
package unnamed;

import android.hardware.Camera;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.LinkedList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class CameraPreviewRenderer implements GLSurfaceView.Renderer,
        Camera.PreviewCallback {

    /**
     * Clip-space corners in the order bottom-left, bottom-right, top-left, top-right.
     */
    public static final float[] VERTEX_COORDS = {
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f,
    };

    public final LinkedList preDrawQueue;
    public final FloatBuffer vertexBuffer;
    public final FloatBuffer textureBuffer;
    public final Object surfaceLock = new Object();
    public final LinkedList postDrawQueue;
    public int textureId;
    public GLProgram filter;
    public int surfaceWidth;
    public int surfaceHeight;
    public int imageWidth;
    public int imageHeight;
    public IntBuffer previewBuffer;
    public Rotation rotation;
    public ScaleType scaleType;
    public boolean flipHorizontal;
    public boolean flipVertical;

    public CameraPreviewRenderer(GLProgram filter) {
        textureId = -1;
        scaleType = ScaleType.CENTER_CROP;
        this.filter = filter;
        preDrawQueue = new LinkedList();
        postDrawQueue = new LinkedList();
        vertexBuffer = ByteBuffer.allocateDirect(VERTEX_COORDS.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        vertexBuffer.put(VERTEX_COORDS).position(0);
        textureBuffer = ByteBuffer.allocateDirect(VERTEX_COORDS.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        flipHorizontal = false;
        flipVertical = false;
        rotation = Rotation.NORMAL;
        updateBuffers();
    }

    /**
     * Any nonzero base coordinate marks the far texture edge, so the crop margin is mirrored
     * there: base 1 with margin 0.1 gives 0.9, and base 0 gives 0.1.
     */
    public static float flipCoordinate(float flip, float coordinate) {
        return flip != 0.0f ? 1.0F - coordinate : coordinate;
    }

    /**
     * Tasks run in insertion order while the queue's lock is held; a task that throws stops the
     * drain and leaves later tasks queued.
     */
    public static void runAll(LinkedList queue) {
        synchronized (queue) {
            while (!queue.isEmpty()) {
                Runnable task = (Runnable) queue.poll();
                task.run();
            }
        }
    }

    // Recomputes vertex and texture coordinates for the current rotation and scale type
    public final void updateBuffers() {
        float width = surfaceWidth;
        float height = surfaceHeight;
        // For quarter turns the image's axes lie across the surface, so width and height swap
        // before they are compared.
        if (rotation == Rotation.ROTATION_270 || rotation == Rotation.ROTATION_90) {
            float temp = width;
            width = height;
            height = temp;
        }
        // The larger ratio makes the scaled image cover the surface. For example, a 1080x1920
        // surface at 90 degrees becomes 1920x1080, and a 640x480 image gets scale max(3, 2.25) =
        // 3, giving 1920x1440, ratioWidth 1 and ratioHeight about 1.333.
        float scale = Math.max(width / imageWidth, height / imageHeight);
        int scaledWidth = Math.round(imageWidth * scale);
        int scaledHeight = Math.round(imageHeight * scale);
        float ratioWidth = scaledWidth / width;
        float ratioHeight = scaledHeight / height;
        float[] vertexCoords = VERTEX_COORDS;
        float[] textureCoords = ViewUtils2.rotatedTextureCoords(rotation,
                flipHorizontal, flipVertical);
        if (scaleType == ScaleType.CENTER_CROP) {
            // Crop margin per side: with ratioHeight 1.333, (1 - 0.75) / 2 = 0.125, so the texture
            // spans 0.125 to 0.875 vertically and the overflow is trimmed evenly.
            float distHorizontal = (1.0F - 1.0F / ratioWidth) / 2.0F;
            float distVertical = (1.0F - 1.0F / ratioHeight) / 2.0F;
            textureCoords = new float[]{flipCoordinate(textureCoords[0],
                    distHorizontal), flipCoordinate(textureCoords[1], distVertical), flipCoordinate
                    (textureCoords[2], distHorizontal), flipCoordinate(textureCoords[3],
                    distVertical), flipCoordinate(textureCoords[4], distHorizontal),
                    flipCoordinate(textureCoords[5], distVertical), flipCoordinate
                    (textureCoords[6], distHorizontal), flipCoordinate(textureCoords[7],
                    distVertical),
            };
        } else {
            // Other scale types keep the whole texture and shrink the quad instead, leaving empty
            // margins on the surface.
            vertexCoords = new float[]{vertexCoords[0] / ratioHeight, vertexCoords[1] / ratioWidth,
                    vertexCoords[2] / ratioHeight, vertexCoords[3] / ratioWidth, vertexCoords[4] /
                    ratioHeight, vertexCoords[5] / ratioWidth, vertexCoords[6] / ratioHeight,
                    vertexCoords[7] / ratioWidth};
        }
        vertexBuffer.clear();
        vertexBuffer.put(vertexCoords).position(0);
        textureBuffer.clear();
        textureBuffer.put(textureCoords).position(0);
    }

    public final void runOnDraw(final Runnable runnable) {
        synchronized (preDrawQueue) {
            preDrawQueue.add(runnable);
        }
    }

    @Override
    public final void onDrawFrame(GL10 gl) {
        GLES20.glClear(16384 | 256);
        runAll(preDrawQueue);
        filter.draw(textureId, vertexBuffer, textureBuffer);
        runAll(postDrawQueue);
    }

    @Override
    public final void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        int width = size.width;
        int height = size.height;
        // Allocated once from the first frame's size and never resized afterwards.
        if (previewBuffer == null) {
            previewBuffer = IntBuffer.allocate(width * height);
        }
        // A frame is queued only while no draw task is pending, so frames arriving faster than
        // draws are dropped rather than piling up.
        if (preDrawQueue.isEmpty()) {
            runOnDraw(new PreviewFrameTask(this, data, width, height));
        }
    }

    @Override
    public final void onSurfaceChanged(GL10 gl, int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
        GLES20.glViewport(0, 0, width, height);
        GLES20.glUseProgram(filter.programId);
        filter.setOutputSize(width, height);
        updateBuffers();
        synchronized (surfaceLock) {
            surfaceLock.notifyAll();
        }
    }

    @Override
    public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        filter.init();
    }
}

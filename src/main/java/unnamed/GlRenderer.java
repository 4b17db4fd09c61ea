package unnamed;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.widget.ImageView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.LinkedList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;
import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;
import jp.co.cyberagent.android.gpuimage.util.Rotation;
import jp.co.cyberagent.android.gpuimage.util.TextureRotationUtil;

/**
 * Draws an image texture through a filter (the renderer of the filter thumbnails, MultiRoleHolder
 * case 13, whose off-screen TextureHolder it renders into, and of ImageRemoveHandler's pipeline).
 * GL work from other code is queued with runOnGlThread/enqueue and done at the next frame.
 */
public class GlRenderer implements GLSurfaceView.Renderer {
    public static final float[] CUBE = {-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f};

    public BaseFilter filter;
    public int textureId = -1;
    public final LinkedList<Runnable> pending = new LinkedList<>();
    public final FloatBuffer cubeBuffer;
    public final FloatBuffer textureBuffer;
    public int outputWidth;
    public int outputHeight;
    public int imageWidth;
    public int imageHeight;
    public boolean cacheEnabled;
    public int scaleMode;
    public ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
    /** Fit the image to the output size when it changes (the remove tool sets it). */
    public boolean autoFit;
    /** As GLSurfaceView's: 0 draws when asked, 1 continuously. */
    public int renderMode;

    public GlRenderer(BaseFilter filter) {
        this.filter = filter;
        cubeBuffer = ByteBuffer.allocateDirect(CUBE.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        textureBuffer = ByteBuffer.allocateDirect(TextureRotationUtil.TEXTURE_NO_ROTATION.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        prepare();
    }

    /** Resets the vertex and texture coordinates to the whole frame (flipped for off-screen reads). */
    public void prepare() {
        cubeBuffer.clear();
        cubeBuffer.put(CUBE).position(0);
        textureBuffer.clear();
        textureBuffer.put(TextureRotationUtil.getRotation(Rotation.NORMAL, false, true)).position(0);
    }

    /** Sets the coordinates up again (the remove tool calls it after choosing its mode). */
    public void setup() {
        prepare();
    }

    public void runOnGlThread(Runnable task) {
        synchronized (pending) {
            pending.add(task);
        }
    }

    public void enqueue(Runnable task) {
        runOnGlThread(task);
    }

    /** Queues the upload of the image the filter is drawn over. */
    public void setImageBitmap(Bitmap bitmap, boolean recycle) {
        runOnGlThread(() -> loadImage(bitmap, recycle));
    }

    /** Uploads the image now (on the GL thread). */
    public void loadImage(Bitmap bitmap, boolean recycle) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        imageWidth = bitmap.getWidth();
        imageHeight = bitmap.getHeight();
        textureId = OpenGlUtils.loadTexture(bitmap, textureId, recycle);
        adjustImageScaling();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        if (filter != null && !filter.isInitialized()) {
            filter.init();
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        outputWidth = width;
        outputHeight = height;
        GLES20.glViewport(0, 0, width, height);
        if (filter != null) {
            filter.onOutputSizeChanged(width, height);
        }
        adjustImageScaling();
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        while (true) {
            Runnable task;
            synchronized (pending) {
                task = pending.poll();
            }
            if (task == null) {
                break;
            }
            task.run();
        }
        if (filter != null && textureId != -1) {
            filter.onDraw(textureId, cubeBuffer, textureBuffer);
        }
    }

    /**
     * Center-crop cuts the image's texture coordinates so it fills the output; any other scale
     * type shrinks the quad so the whole image fits.
     */
    public void adjustImageScaling() {
        if (outputWidth == 0 || outputHeight == 0 || imageWidth == 0 || imageHeight == 0) {
            return;
        }
        float ratio = Math.max(outputWidth / (float) imageWidth, outputHeight / (float) imageHeight);
        float ratioWidth = Math.round(imageWidth * ratio) / (float) outputWidth;
        float ratioHeight = Math.round(imageHeight * ratio) / (float) outputHeight;
        float[] cube = CUBE.clone();
        float[] texture = TextureRotationUtil.getRotation(Rotation.NORMAL, false, true);
        if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            float dx = (1.0f - 1.0f / ratioWidth) / 2.0f;
            float dy = (1.0f - 1.0f / ratioHeight) / 2.0f;
            for (int i = 0; i < texture.length; i += 2) {
                texture[i] = texture[i] == 0.0f ? dx : 1.0f - dx;
                texture[i + 1] = texture[i + 1] == 0.0f ? dy : 1.0f - dy;
            }
        } else {
            for (int i = 0; i < cube.length; i += 2) {
                cube[i] = CUBE[i] / ratioHeight;
                cube[i + 1] = CUBE[i + 1] / ratioWidth;
            }
        }
        cubeBuffer.clear();
        cubeBuffer.put(cube).position(0);
        textureBuffer.clear();
        textureBuffer.put(texture).position(0);
    }
}

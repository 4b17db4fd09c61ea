package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import jp.co.cyberagent.android.gpuimage.compat.BaseFilter;

/**
 * Reads a texture back into a small bitmap (one per GL thread): setSize gives the texture's size
 * and the longest side the bitmap may have; readBitmap draws the texture scaled down into a
 * framebuffer and reads its pixels.
 */
public final class TextureReader {
    private static final ThreadLocal<TextureReader> INSTANCES = new ThreadLocal<>();

    public final Context context;
    public BaseFilter copyFilter;
    public int width;
    public int height;

    private TextureReader(Context context) {
        this.context = context;
    }

    public static TextureReader get(Context context) {
        TextureReader reader = INSTANCES.get();
        if (reader == null) {
            reader = new TextureReader(context);
            INSTANCES.set(reader);
        }
        return reader;
    }

    /** The read size: width x height scaled down so that the longer side is at most maxSide. */
    public void setSize(int width, int height, int maxSide) {
        float scale = Math.min(1.0f, maxSide / (float) Math.max(1, Math.max(width, height)));
        this.width = Math.max(1, Math.round(width * scale));
        this.height = Math.max(1, Math.round(height * scale));
    }

    public Bitmap readBitmap(int textureId) {
        this.copyFilter = BaseFilter.create(this.context, this.copyFilter);
        GlFramebuffer buffer = FrameBufferCache.getInstance(this.context).obtainFrameBuffer(this.width, this.height);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, buffer.framebufferIds[0]);
        GLES20.glViewport(0, 0, this.width, this.height);
        this.copyFilter.onDraw(textureId, GlBuffers.vertexBuffer, GlBuffers.textureBuffer);
        ByteBuffer pixels = ByteBuffer.allocateDirect(this.width * this.height * 4).order(ByteOrder.nativeOrder());
        GLES20.glReadPixels(0, 0, this.width, this.height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        buffer.cacheOrRelease();
        Bitmap bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
        pixels.rewind();
        bitmap.copyPixelsFromBuffer(pixels);
        return bitmap;
    }
}

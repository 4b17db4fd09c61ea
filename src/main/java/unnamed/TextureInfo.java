/*
 * Tracks one OpenGL texture id together with the width and height of the bitmap last uploaded into
 * it, using -1 for no texture. Bitmaps pass through loadBitmap into uploadBitmap, which keeps the
 * existing texture when the size matches and deletes it first when the size differs. release
 * deletes the texture outright. The class also carries plain frame and progress fields.
 */
package unnamed;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.bramerel.baseutils.utils.ImageUtils;

import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

public final class TextureInfo {
    public int height;
    public int texId = -1;
    public int width;

    /**
     * Both blocks lock the same monitor, which Java allows re-entrantly. glFinish waits until all
     * submitted GL commands have completed.
     */
    public final void release() {
        synchronized (this) {
            synchronized (this) {
                DensityUtils.deleteTexture(this.texId);
                this.texId = -1;
                GLES20.glFinish();
            }
        }
    }

    /**
     * Bitmaps that fail isBitmapValid are ignored and leave the texture unchanged.
     */
    public final synchronized void loadBitmap(Bitmap bitmap) {
        if (ImageUtils.isBitmapValid(bitmap)) {
            uploadBitmap(bitmap, false);
        }
    }

    /** As loadBitmap(Bitmap), recycling the bitmap after the upload when autoClose is set. */
    public final synchronized void loadBitmap(Bitmap bitmap, boolean autoClose) {
        if (ImageUtils.isBitmapValid(bitmap)) {
            uploadBitmap(bitmap, autoClose);
        }
    }

    public final void setBitmap(Bitmap bitmap) {
        loadBitmap(bitmap);
    }

    /**
     * This method is not synchronized itself; the loadBitmap overloads call it while holding this
     * object's lock.
     */
    public final void uploadBitmap(Bitmap bitmap, boolean autoClose) {
        if (ImageUtils.isBitmapValid(bitmap)) {
            // Example: a 100x50 texture that receives another 100x50 bitmap keeps its id. A 200x50
            // bitmap deletes the texture and resets texId to -1, so loadTexture must produce a new
            // one.
            if (!(bitmap.getWidth() == this.width && bitmap.getHeight() == this.height)) {
                synchronized (this) {
                    DensityUtils.deleteTexture(this.texId);
                    this.texId = -1;
                    GLES20.glFinish();
                }
            }
            this.width = bitmap.getWidth();
            this.height = bitmap.getHeight();
            this.texId = OpenGlUtils.loadTexture(bitmap, this.texId, autoClose);
            GLES20.glFinish();
        }
    }

    public final boolean isValid() {
        // Validity needs both a texture id and positive dimensions, so a fresh or released
        // instance is invalid.
        return this.texId != -1 && this.width > 0 && this.height > 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (TextureInfo.class != obj.getClass()) {
            return false;
        }
        TextureInfo textureInfo = (TextureInfo) obj;
        return this.width == textureInfo.width && this.height == textureInfo.height && this.texId == textureInfo.texId;
    }

    @Override
    public final int hashCode() {
        // Example: width 2, height 3 and texId 5 give (2 * 31 + 3) * 31 + 5 = 2020.
        return (((this.width * 31) + this.height) * 31) + this.texId;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("TextureInfo{width=");
        stringBuilder.append(this.width);
        stringBuilder.append(", height=");
        stringBuilder.append(this.height);
        stringBuilder.append(", texId=");
        stringBuilder.append(this.texId);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }

    // DispatchHolder case 20's Lottie frame.
    public float startFrame;
    public float endFrame;
    public Object startValue;
    public Object endValue;
    public float linearProgress;
    public float interpolatedProgress;
    public float overallProgress;

    public TextureInfo() {
    }

    /**
     * The int argument is ignored.
     */
    public TextureInfo(int marker) {
    }
}

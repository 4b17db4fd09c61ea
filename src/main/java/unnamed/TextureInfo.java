package unnamed;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.bramerel.baseutils.utils.ImageUtils;

import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

/**
 * Holds one GL texture id with its size. An id of -1 means no texture.
 */
public final class TextureInfo {
    public int mHeight;
    public int mTexId = -1;
    public int mWidth;

    /**
     * Deletes the texture and waits for GL to finish, so this must run where the GL context is
     * current.
     */
    public final void release() {
        synchronized (this) {
            synchronized (this) {
                DensityUtils.deleteTexture(this.mTexId);
                this.mTexId = -1;
                GLES20.glFinish();
            }
        }
    }

    /**
     * Locks for the whole upload, unlike uploadBitmap, which locks only around the delete.
     */
    public final synchronized void loadBitmap(Bitmap bitmap) {
        if (ImageUtils.isBitmapValid(bitmap)) {
            uploadBitmap(bitmap, false);
        }
    }

    public final void uploadBitmap(Bitmap bitmap, boolean autoClose) {
        if (ImageUtils.isBitmapValid(bitmap)) {
            // A size change deletes the old texture first. A same-size bitmap keeps the current id
            // and passes it to loadTexture.
            if (!(bitmap.getWidth() == this.mWidth && bitmap.getHeight() == this.mHeight)) {
                synchronized (this) {
                    DensityUtils.deleteTexture(this.mTexId);
                    this.mTexId = -1;
                    GLES20.glFinish();
                }
            }
            this.mWidth = bitmap.getWidth();
            this.mHeight = bitmap.getHeight();
            this.mTexId = OpenGlUtils.loadTexture(bitmap, this.mTexId, autoClose);
            GLES20.glFinish();
        }
    }

    /**
     * Needs a real id and a positive width and height.
     */
    public final boolean isValid() {
        return this.mTexId != -1 && this.mWidth > 0 && this.mHeight > 0;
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
        return this.mWidth == textureInfo.mWidth && this.mHeight == textureInfo.mHeight && this.mTexId == textureInfo.mTexId;
    }

    @Override
    public final int hashCode() {
        // Example: a 2x3 texture with id 5 hashes to (2*31+3)*31+5 = 2020.
        return (((this.mWidth * 31) + this.mHeight) * 31) + this.mTexId;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("TextureInfo{mWidth=");
        stringBuilder.append(this.mWidth);
        stringBuilder.append(", mHeight=");
        stringBuilder.append(this.mHeight);
        stringBuilder.append(", mTexId=");
        stringBuilder.append(this.mTexId);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}

package unnamed;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.lang.ref.SoftReference;
import com.google.gson.annotations.SerializedName;

/**
 * Mask settings stored under the RP_ keys.
 */
public final class MaskInfo implements Cloneable, Serializable {

    @SerializedName("RP_1")
    public int maskColor;

    @SerializedName("RP_2")
    public long maskId;

    @SerializedName("RP_3")
    public boolean invert;

    /**
     * The bitmaps are transient, so Java serialization leaves them out.
     */
    @SerializedName("RP_4")
    public transient Bitmap maskBitmap;

    @SerializedName("RP_5")
    public transient SoftReference<Bitmap> maskBitmapCache;
    /** When the mask bitmap last changed (System.nanoTime; 0: never): the renderer reloads the mask while it is set. */
    public transient long updateTime;

    @Override
    public final MaskInfo clone() {
        try {
            // The copy is shallow, so bitmap references are shared with the original.
            return (MaskInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            // A failure is logged and null is returned.
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null || !(obj instanceof MaskInfo)) {
            return false;
        }
        MaskInfo mImageMask = (MaskInfo) obj;
        // Only id, color and invert count for equality. The bitmaps are ignored.
        return mImageMask.maskId == this.maskId &&
                mImageMask.maskColor == this.maskColor &&
                mImageMask.invert == this.invert;
    }

    @Override
    public final String toString() {
        return new StringBuilder("{mMaskId=").append(this.maskId).append(", maskColor=").append(this.maskColor).append("}").toString();
    }

    /** The glow of the mask is shown even without a new mask bitmap. */
    public transient boolean enabled;
}

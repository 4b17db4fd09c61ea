/*
 * Holds an effect's name and strength, the only fields Gson writes, under their SerializedName
 * keys. The transient bitmaps, counter and text are runtime state that Gson skips. update replaces
 * both saved fields and increments changeCount. isDefault treats an empty name or a strength of
 * zero or less as no effect.
 */
package unnamed;

import android.graphics.Bitmap;
import com.google.gson.annotations.SerializedName;

public final class EffectSettings {
    /**
     * Volatile so a change made on one thread is seen by reads on other threads.
     */
    public transient volatile boolean isProcessing;
    public transient Bitmap firstBitmap;
    public transient Bitmap secondBitmap;
    public transient int changeCount;
    @SerializedName("ESTP_0")
    private String name = "";
    @SerializedName("ESTP_1")
    private float strength = 0.8F;
    public transient String text = "";

    public EffectSettings() {
    }

    public final float getStrength() {
        return this.strength;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * True only when both bitmaps are present, not recycled, and have positive width and height.
     */
    public final boolean areBitmapsValid() {
        Bitmap bitmap = this.firstBitmap;
        if (bitmap != null && !bitmap.isRecycled() && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            bitmap = this.secondBitmap;
            return bitmap != null && !bitmap.isRecycled() && bitmap.getWidth() > 0 && bitmap.getHeight() > 0;
        } else {
            return false;
        }
    }

    public final boolean isDefault() {
        return java.util.Objects.equals(this.name, "") || this.strength <= 0.0F;
    }

    public final void update(String name, float strength) {
        // Throws NullPointerException for a null name before any field changes.
        name.getClass();
        this.name = name;
        this.strength = CommonUtils.coerceInFloat(strength, 0.0F, 1.0F);
        // Incremented on every update, including one that stores the same values again.
        ++this.changeCount;
    }
}

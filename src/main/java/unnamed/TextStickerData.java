/*
 * A serializable, cloneable text style for a sticker: lines, font, gravity, start point, color,
 * size, label and path points, each written by Gson under a short key and also read from a longer
 * alternate name. applyPaint copies the fields that are set onto a TextPaint and scales the size
 * by the time item's scale. equals and hashCode cover the same ten fields, comparing arrays by
 * content. clone copies pathPoints, while textLines stays shared with the clone.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;

import com.example.libtextsticker.data.TimeItem;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

public class TextStickerData implements Serializable, Cloneable, Copyable {
    /**
     * Gson writes "ITB2" and also accepts "strPattern" when reading; the other fields follow the
     * same scheme.
     */
    @SerializedName(alternate = "strPattern", value = "ITB2")
    public String[] textLines;
    @SerializedName(alternate = "font", value = "ITB3")
    public String font;
    @SerializedName(alternate = "gravity", value = "ITB4")
    public int gravity = 1;
    @SerializedName(alternate = "startX", value = "ITB5")
    public float startX;
    @SerializedName(alternate = "startY", value = "ITB6")
    public float startY;
    @SerializedName(alternate = "timePattern", value = "ITB1")
    public String text;
    @SerializedName("ITB9")
    public String label = "";
    /**
     * Zero or below means unset: applyPaint changes the paint size only when this is positive.
     */
    @SerializedName(alternate = "textSize", value = "ITB7")
    public int textSize = 0;
    /**
     * Null or empty leaves the paint color untouched.
     */
    @SerializedName(alternate = "textColor", value = "ITB8")
    public String textColor = null;
    @SerializedName(alternate = "drawTextOnPath", value = "ITB10")
    public float[] pathPoints;

    public void applyPaint(final Context context, final TextPaint textPaint, final TimeItem timeItem) {
        if (!TextUtils.isEmpty(font)) {
            textPaint.setTypeface(FontFileUtils.createTypeface(context, font));
        }
        if (!TextUtils.isEmpty(textColor)) {
            // Color.parseColor accepts #RRGGBB, #AARRGGBB and named colors, and throws
            // IllegalArgumentException for anything else.
            final int color = Color.parseColor(textColor);
            textPaint.setColor(color);
            textPaint.setAlpha(Color.alpha(color));
        }
        if (textSize > 0) {
            // For example, textSize 20 with mScaleSize 1.5 gives a paint size of 30.0.
            textPaint.setTextSize(timeItem.mScaleSize * textSize);
        }
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final TextStickerData textStickerData = (TextStickerData) o;
        if (gravity != textStickerData.gravity) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0.
        if (Float.compare(textStickerData.startX, startX) != 0) {
            return false;
        }
        if (Float.compare(textStickerData.startY, startY) != 0) {
            return false;
        }
        if (textSize != textStickerData.textSize) {
            return false;
        }
        if (!Objects.equals(text, textStickerData.text)) {
            return false;
        }
        if (!Arrays.equals(textLines, textStickerData.textLines)) {
            return false;
        }
        if (!Arrays.equals(pathPoints, textStickerData.pathPoints)) {
            return false;
        }
        if (!Objects.equals(font, textStickerData.font)) {
            return false;
        }
        if (!Objects.equals(textColor, textStickerData.textColor)) {
            return false;
        }
        return Objects.equals(label, textStickerData.label);
    }

    @Override
    public int hashCode() {
        final String text = this.text;
        // A float adds 0 when it compares equal to 0.0, which includes -0.0, and its raw bits
        // otherwise, so equal objects always get equal hashes.
        return (((((((((text != null ? text.hashCode() : 0) * 31 + Arrays.hashCode(textLines)) * 31 + Arrays.hashCode(pathPoints)) * 31 + ((font != null) ? font.hashCode() : 0)) * 31 + gravity) * 31 + ((startX != 0.0f) ? Float.floatToIntBits(startX) : 0)) * 31 + ((startY != 0.0f) ? Float.floatToIntBits(startY) : 0)) * 31 + textSize) * 31 + ((textColor != null) ? textColor.hashCode() : 0)) * 31 + ((label != null) ? label.hashCode() : 0);
    }


    public TextStickerData clone() {
        try {
            // super.clone is shallow: strings and textLines are shared, and only pathPoints gets
            // its own copy, so editing the clone's points leaves the original unchanged.
            TextStickerData clone = (TextStickerData) super.clone();
            final float[] points = pathPoints;
            if (points != null) {
                clone.pathPoints = Arrays.copyOf(points, points.length);
            }
            return clone;
        } catch (CloneNotSupportedException ex) {
            // The error is logged and null is returned; Object.clone throws this only for classes
            // that are not Cloneable.
            Logger2.error(ex, "TextStickerData");
            return null;
        }
    }

    @Override
    public Object copy() {
        // Returns the same copy clone gives, with only pathPoints duplicated.
        return clone();
    }
}

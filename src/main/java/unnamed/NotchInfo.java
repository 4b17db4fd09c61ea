/*
 * Gson-mapped record of the display's cutouts, with a helper for the tallest cutout and a JSON
 * toString.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public final class NotchInfo {
    @SerializedName("hasNotch")
    public boolean hasNotch;

    @SerializedName("notchRects")
    public List<Rect> notchRects;

    /**
     * Returns the largest rect height. It returns 0 for a null or empty list, or when every height
     * is zero or negative.
     */
    public final int getMaxNotchHeight() {
        int v2 = 0;
        List<Rect> notchRects = this.notchRects;
        if(notchRects != null) {
            for(Object v0: notchRects) {
                int v1 = ((Rect)v0).height();
                if(v1 > v2) {
                    v2 = ((Rect)v0).height();
                }
            }
        }

        return v2;
    }

    @Override
    public final String toString() {
        // Falls back to Object.toString if Gson serialization throws.
        try {
            return new com.google.gson.Gson().toJson(this, new com.google.gson.reflect.TypeToken<NotchInfo>() {}.getType());
        }
        catch(Exception ignored) {
            return super.toString();
        }
    }
}

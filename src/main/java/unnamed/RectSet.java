/*
 * Pairs a list of Rect with a width and height, with EMPTY as a shared zero-size instance. count
 * and toJsonArray both treat a null list as empty.
 */
package unnamed;

import android.graphics.Rect;

import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

public final class RectSet {
    public static final RectSet EMPTY = new RectSet(0, 0, Collections.EMPTY_LIST);
    public final List rects;
    public final int width;
    public final int height;

    public RectSet(int width, int height, List rects) {
        this.rects = rects;
        this.width = width;
        this.height = height;
    }

    public final int count() {
        List rects = this.rects;
        if (rects == null) {
            return 0;
        }
        return rects.size();
    }
    public final JSONArray toJsonArray() {
        List rects = this.rects;
        if (rects == null) {
            rects = Collections.EMPTY_LIST;
        }
        rects.getClass();
        JSONArray array = new JSONArray();
        // Each rect becomes a four-number array, so Rect(1, 2, 3, 4) gives [1,2,3,4]; width and
        // height are not written.
        for (Rect rect : (List<Rect>) rects) {
            JSONArray rectArray = new JSONArray();
            rectArray.put(rect.left);
            rectArray.put(rect.top);
            rectArray.put(rect.right);
            rectArray.put(rect.bottom);
            array.put(rectArray);
        }
        return array;
    }
}

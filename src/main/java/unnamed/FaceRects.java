package unnamed;

import android.graphics.Rect;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * The faces found in a width x height picture: their rectangles (left, top, right, bottom, in the
 * picture's pixels), as the hair tool's face data (GridImageItem.blendConfig) keeps them.
 */
public final class FaceRects {
    public final List rects = new ArrayList();
    public final int width;
    public final int height;
    public int count;

    public FaceRects(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void add(Rect rect) {
        this.rects.add(rect);
        this.count = this.rects.size();
    }

    /** [[left, top, right, bottom], ...], the face form the cloud requests carry. */
    public JSONArray toJsonArray() {
        JSONArray json = new JSONArray();
        for (Object o : this.rects) {
            Rect rect = (Rect) o;
            JSONArray face = new JSONArray();
            face.put(rect.left);
            face.put(rect.top);
            face.put(rect.right);
            face.put(rect.bottom);
            json.put(face);
        }
        return json;
    }
}

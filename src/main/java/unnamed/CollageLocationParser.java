package unnamed;

import android.graphics.PointF;
import android.text.TextUtils;

/**
 * Reads the cells of a collage layout from its tag: cells split by ';', each cell four corners
 * split by ' ', each corner "x,y" in 0..1, e.g. "0,0 0.5,0 0.5,1 0,1;0.5,0 1,0 1,1 0.5,1". Empty
 * or malformed text gives null, so the layout keeps no cells.
 */
public abstract class CollageLocationParser {

    public static PointF[][] parse(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return null;
        }
        try {
            String[] cells = tag.split(";");
            PointF[][] locations = new PointF[cells.length][];
            for (int i = 0; i < cells.length; i++) {
                String[] corners = cells[i].trim().split("\\s+");
                locations[i] = new PointF[corners.length];
                for (int j = 0; j < corners.length; j++) {
                    String[] xy = corners[j].split(",");
                    locations[i][j] = new PointF(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
                }
            }
            return locations;
        } catch (RuntimeException e) {
            Logger2.log("CollageLocationParser", "bad layout tag " + tag);
            return null;
        }
    }
}

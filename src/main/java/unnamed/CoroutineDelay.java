package unnamed;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Text measures and the curve path of curved text.
 */
public final class CoroutineDelay {

    // Height of one text line: from the top of the tallest glyph to the bottom of the lowest.
    public static float lineHeight(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return fontMetrics.bottom - fontMetrics.top;
    }

    /**
     * An arc as long as the item's bound width, left to right. mCurveRadius (-100..100) is the
     * share of a full circle the arc sweeps: positive bends up, negative bends down. mCurveOffset
     * (-100..100) turns the arc round its circle, up to half its sweep either way. The arc is
     * centred on the bound width, an upward one ending on y = 0 and a downward one starting from
     * it, as MiscUtils.drawCurvedText and StickerLayout's box take it.
     */
    public static Path createCurvePath(CurvedTextItem item) {
        Path path = new Path();
        float width = item.mBoundWidth;
        int curve = Math.max(-100, Math.min(100, item.mCurveRadius));
        if (curve == 0 || width <= 0.0f) {
            path.moveTo(0.0f, 0.0f);
            path.lineTo(width, 0.0f);
            return path;
        }
        float sweep = Math.abs(curve) * 3.6f;
        float turn = Math.max(-100, Math.min(100, item.mCurveOffset)) * sweep / 200.0f;
        float radius = (float) (width / Math.toRadians(sweep));
        float centerX = width / 2.0f;
        RectF oval;
        if (curve > 0) {
            oval = new RectF(centerX - radius, 0.0f, centerX + radius, radius * 2.0f);
            path.addArc(oval, 270.0f - sweep / 2.0f + turn, sweep);
        } else {
            oval = new RectF(centerX - radius, -radius * 2.0f, centerX + radius, 0.0f);
            path.arcTo(oval, 90.0f + sweep / 2.0f + turn, -sweep, true);
        }
        RectF bounds = pathBounds(path);
        path.offset(centerX - bounds.centerX(), curve > 0 ? -bounds.bottom : -bounds.top);
        return path;
    }

    public static RectF pathBounds(Path path) {
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        return bounds;
    }
    /**
     * A value set on a debug build for a remote config key ("RemoteOverride_" + key), which then
     * wins over the fetched one; null on a release build or when none is set.
     */
    public static String getOverride(String key) {
        if (!ObjectsUtil.isDebug) {
            return null;
        }
        return Preferences.getString("RemoteOverride_" + key, null);
    }
}

package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.bravonex.pridavio.widget.recycleview.CenterLayoutManager;

/**
 * Smooth scroll that stops with the target's center on the center of the list, at the manager's
 * scroll speed (80 by default: per dpi, so a larger value scrolls slower). kind tells the
 * scroller's use apart: 2, centering, is the only one.
 */
public final class SmoothCenterScroller extends LinearSmoothScroller {
    public final int kind;
    public final CenterLayoutManager manager;

    public SmoothCenterScroller(int kind, Context context, CenterLayoutManager manager) {
        super(context);
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return CenterLayoutManager.getScrollSpeed(manager) / displayMetrics.densityDpi;
    }
}

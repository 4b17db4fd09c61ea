package unnamed;

import android.graphics.PointF;

import com.bravonex.pridavio.widget.curve.ToneCurveView;

import java.util.List;

/**
 * Places a ToneCurveView's four channels from normalized points once its graph bounds are known,
 * then draws the active channel. A null channel keeps the points it has (kind 1 resets a channel
 * that has none to the diagonal).
 */
public final class InitTask implements Runnable {
    public final ToneCurveView view;
    public final PointF[] rgb;
    public final PointF[] red;
    public final PointF[] green;
    public final PointF[] blue;
    public final int kind;

    public InitTask(ToneCurveView view, PointF[] rgb, PointF[] red, PointF[] green, PointF[] blue, int kind) {
        this.view = view;
        this.rgb = rgb;
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.kind = kind;
    }

    private void place(List list, PointF[] points) {
        if (points == null && !(kind == 1 && list.isEmpty())) {
            return;
        }
        list.clear();
        list.addAll(ToneCurveView.toViewPoints(view, points));
    }

    @Override
    public void run() {
        place(view.rgbPointList, rgb);
        place(view.redPointList, red);
        place(view.greenPointList, green);
        place(view.bluePointList, blue);
        ToneCurveView.ensureEndpoints(view);
        view.buildCurvePath();
        view.invalidate();
    }
}

package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The brush-size preview of the eraser pages (CutoutFragment, PipEraserFragment): a CircleRingView
 * centred in the given container. The ring starts hidden; show() displays it (while the size
 * slider is dragged).
 */
public final class BrushRingHolder {
    public final ViewGroup container;
    public final View ringView;

    public BrushRingHolder(ViewGroup container, boolean filled) {
        this.container = container;
        CircleRingView ring = new CircleRingView(container.getContext(), filled);
        ring.setVisibility(View.INVISIBLE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        container.addView(ring, params);
        this.ringView = ring;
    }

    /**
     * The inner dashed circle's share of the ring (0.85 on the eraser pages).
     */
    public void setPercent(float percent) {
        CircleRingView ring = (CircleRingView) this.ringView;
        ring.percent = percent;
        ring.dashRadius = (int) (ring.radius * percent);
        ring.postInvalidateOnAnimation();
    }

    public void show(boolean visible) {
        this.ringView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}

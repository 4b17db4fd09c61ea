package unnamed;

import com.bravonex.pridavio.widget.proview.ItemGroupView;

import kotlin.jvm.functions.Function1;

/**
 * A value animation of the benefit carousel run on the view's handler (MultiTaskRunnable2 kind 1):
 * from start to end over duration ms, each frame hands the current value to onUpdate
 * (ItemGroupScrollListener, which moves the rows by the difference); at the end onEnd runs.
 * The caller sets startTime and posts runnable.
 */
public final class ItemAnimation {
    public final ItemGroupView view;
    public final float start;
    public final float end;
    public final long duration;
    public final Function1 onUpdate;
    public final Runnable onEnd;
    public long startTime;
    public final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            step();
        }
    };

    public ItemAnimation(ItemGroupView view, float start, float end, long duration, Function1 onUpdate, Runnable onEnd) {
        this.view = view;
        this.start = start;
        this.end = end;
        this.duration = duration;
        this.onUpdate = onUpdate;
        this.onEnd = onEnd;
    }

    public void step() {
        long length = Math.max(1L, duration);
        float fraction = Math.min(1.0f, (System.currentTimeMillis() - startTime) / (float) length);
        onUpdate.invoke(Float.valueOf(start + (end - start) * fraction));
        if (fraction < 1.0f) {
            view.handler.postDelayed(runnable, 16L);
        } else if (onEnd != null) {
            onEnd.run();
        }
    }
}

package unnamed;

import android.view.View;

/**
 * Takes a long press and does nothing with it, so the view's parent gets no long click (the
 * collage list's delete buttons).
 */
public final class ConsumeLongClickListener implements View.OnLongClickListener {

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}

package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;
import com.bravonex.pridavio.ui.adapter.recyclerview.text.TextFontManagerAdapter;

/**
 * The sort handle of a font manager row (TextFontManagerAdapter, kind 1): pressing it starts
 * dragging that row on the page that listens (FontManagerListener). The touch is not taken.
 */
public final class SortTouchListener implements View.OnTouchListener {
    public final int kind;
    public final TextFontManagerAdapter adapter;
    public final XBaseViewHolder holder;

    public SortTouchListener(int kind, TextFontManagerAdapter adapter, XBaseViewHolder holder) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && this.adapter.listener != null) {
            this.adapter.listener.startDrag(this.holder);
        }
        return false;
    }
}

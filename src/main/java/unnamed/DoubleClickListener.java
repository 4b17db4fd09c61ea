/*
 * Tells single taps from double taps on a font list item. Each click that is not a quick follow-up
 * posts delayedClickRunnable on the main-thread handler, 300 ms later. A second click within 250
 * ms cancels that post and may open TextStyleKeyboardFragment with the current item's text.
 * lastClickTime carries state from one click to the next.
 */
package unnamed;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import com.bravonex.pridavio.data.itembean.base.BaseItemElement;
import com.bravonex.pridavio.data.itembean.text.TextFontRvItem;
import com.bravonex.pridavio.ui.adapter.base.XBaseViewHolder;
import com.bravonex.pridavio.ui.adapter.recyclerview.text.TextFontAdapter;

public final class DoubleClickListener implements View.OnClickListener {

    public final TextFontAdapter adapter;

    public final XBaseViewHolder holder;

    public final RunnableTask delayedClickRunnable;

    public long lastClickTime;

    public DoubleClickListener(TextFontAdapter adapter, XBaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
        this.lastClickTime = 0L;
        // Built once so that removeCallbacks matches the same instance that postDelayed queued.
        this.delayedClickRunnable = new RunnableTask(19, this);
    }

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // A second click within 250 ms cancels the delayed single-click task and counts as a double click
        if (now - this.lastClickTime < 250L) {
            MainThread.handler.removeCallbacks(this.delayedClickRunnable);
            ThicknessCannotUseListener listener = this.adapter.clickListener;
            if (listener != null) {
                int position = this.holder.getAdapterPosition();
                FontListFragment fragment = (FontListFragment) listener.fragment;
                int selectedPos = fragment.fontAdapter.getSelectedPosition();
                BaseItemElement itemBean = fragment.fontAdapter.getData().get(position);
                // The editor opens only for a loaded, selectable item that is already the selected
                // position, so a quick double tap on another font does nothing here.
                if (itemBean != null && FontListFragment.canSelect(fragment, position)
                        && selectedPos == position
                        && itemBean.isLoadStateSuccess()) {
                    CurvedTextItem curItem = fragment.presenter.getCurrentItem();

                    // Skips opening when the keyboard fragment is already present, which avoids
                    // stacking a second one.
                    if (!ClassHelper.hasFragment(fragment.fragmentManager, TextStyleKeyboardFragment.class)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("Key.Edit.TextString", curItem.mTextString);
                        fragment.startFragment(TextStyleKeyboardFragment.class, bundle);
                    }
                }
            }
        } else {
            MainThread.handler.postDelayed(this.delayedClickRunnable, 300L);
        }

        // Updated on both paths. Clicks at 0 and 100 ms make a double tap that cancels the post;
        // clicks at 0 and 260 ms post the task twice, to run at 300 and 560 ms.
        this.lastClickTime = now;
    }
}

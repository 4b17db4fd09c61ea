package unnamed;

import android.view.View;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Click on a child view of a row (kind 0: the carton row's retry button), reported to the
 * adapter's item-child click listener with the row position captured at bind time.
 */
public final class ItemClickListener implements View.OnClickListener, OnItemClickListener {
    public final int position;
    public final int kind;
    public final BaseQuickAdapter adapter;

    public ItemClickListener(int position, int kind, BaseQuickAdapter adapter) {
        this.position = position;
        this.kind = kind;
        this.adapter = adapter;
    }

    /** The object a kind without an adapter acts on (kind 1: the editor whose unlock view's Pro button was tapped). */
    public Object target;

    public ItemClickListener(int position, int kind, Object target) {
        this(position, kind, (BaseQuickAdapter) null);
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            // The unlock view's Pro button opens the Pro page over the editor; position is the
            // locked item's index.
            ((ImageBaseEditActivity) target).openPage("Unlock", null, true);
            return;
        }
        OnItemChildClickListener listener = adapter.getOnItemChildClickListener();
        if (listener != null) {
            listener.onItemChildClick(adapter, view, position);
        }
    }

    /** A list's item click on a page (kinds 2/3/4: the time page's colour, gradient and pattern lists; kind 29: the headshot menu); position comes with the click. */
    public ItemClickListener(Object target, int kind) {
        this(-1, kind, target);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (kind) {
            case 2:
            case 3:
                ((TimeEditFragment) target).onColorItemClick(adapter, position);
                return;
            case 4:
                ((TimeEditFragment) target).onPatternItemClick(adapter, position);
                return;
            case 29: {
                // The headshot menu (HeadshotMenuController): the tapped row becomes the selected
                // one and the menu scrolls it into view (mode 1 scrolls to the pending position).
                HeadshotMenuController controller = (HeadshotMenuController) target;
                controller.adapter.setSelectedPosition(position);
                controller.pendingPosition = position;
                controller.smoothScrollTo(1);
                return;
            }
            default:
        }
    }
}

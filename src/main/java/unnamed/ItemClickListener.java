package unnamed;

import android.view.View;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

/**
 * Click on a child view of a row (kind 0: the carton row's retry button), reported to the
 * adapter's item-child click listener with the row position captured at bind time.
 */
public final class ItemClickListener implements View.OnClickListener {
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
        if (adapter == null) {
            // Kind 1: the unlock view's Pro button opens the Pro page over the editor; position is
            // the locked item's index. Other kinds built without an adapter do nothing here.
            if (kind == 1 && target instanceof ImageBaseEditActivity) {
                ((ImageBaseEditActivity) target).openPage("Unlock", null, true);
            }
            return;
        }
        OnItemChildClickListener listener = adapter.getOnItemChildClickListener();
        if (listener != null) {
            listener.onItemChildClick(adapter, view, position);
        }
    }
}

package unnamed;

import android.view.View;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import java.util.HashMap;
import java.util.Map;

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
        if (adapter == null) {
            // Kind 1: the unlock view's Pro button opens the Pro page over the editor; position is
            // the locked item's index. Other kinds built without an adapter do nothing here.
            // (Kind 1's action is registered by ImageBaseEditActivity: src/main cannot name the pending page classes.)
            runAction(view, position);
            return;
        }
        OnItemChildClickListener listener = adapter.getOnItemChildClickListener();
        if (listener != null) {
            listener.onItemChildClick(adapter, view, position);
        }
    }

    /** A list's item click on a page (kinds 2/3/4: the time page's colour, gradient and pattern lists); position comes with the click. */
    public ItemClickListener(Object target, int kind) {
        this(-1, kind, target);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Action action = findAction();
        if (action != null) {
            action.run(target, adapter, view, position);
        }
    }

    /**
     * What a kind does on its page. The pages live outside src/main, so each page class registers
     * its kinds (a static block) and the listener looks them up by the target's class and the kind.
     */
    public interface Action {
        void run(Object target, BaseQuickAdapter adapter, View view, int position);
    }

    private static final Map<String, Action> ACTIONS = new HashMap<>();

    public static void register(Class<?> targetClass, int kind, Action action) {
        synchronized (ACTIONS) {
            ACTIONS.put(targetClass.getName() + "#" + kind, action);
        }
    }

    private Action findAction() {
        if (target == null) {
            return null;
        }
        synchronized (ACTIONS) {
            for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
                Action action = ACTIONS.get(c.getName() + "#" + kind);
                if (action != null) {
                    return action;
                }
            }
        }
        return null;
    }

    private void runAction(View view, int position) {
        Action action = findAction();
        if (action != null) {
            action.run(target, null, view, position);
        }
    }
}

package unnamed;

import com.bravonex.pridavio.widget.proview.ItemGroupView;

/**
 * The end of one carousel slide (kind 10, MultiTaskRunnable2 kind 1): the auto-scroll task is free
 * again and the next slide is scheduled (1.5 s later).
 */
public final class ItemEndAction implements Runnable {
    public final int kind;
    public final ItemGroupView view;
    public final MultiTaskRunnable2 task;

    public ItemEndAction(int kind, ItemGroupView view, MultiTaskRunnable2 task) {
        this.kind = kind;
        this.view = view;
        this.task = task;
    }

    @Override
    public void run() {
        task.target = null;
        task.scheduled = false;
        task.scheduleDelayed();
    }
}

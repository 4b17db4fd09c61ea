package unnamed;

import android.view.View;

/** Takes a gallery cell (or its child) out of the pressed state after a tap (ItemLongPressListener, kind 0). */
public final class ViewPressReset implements Runnable {
    public final int kind;
    public final View view;

    public ViewPressReset(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        view.setPressed(false);
    }
}

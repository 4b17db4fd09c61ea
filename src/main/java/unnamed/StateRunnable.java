package unnamed;

import com.bravonex.pridavio.ui.activity.ImageEditActivity;

/**
 * A state change handed to the main thread, by kind: 4 the editor's first frame is ready (a collage
 * opened fresh hid its container button until then: value true shows it again); 5 the edit
 * presenter's loading state (the editor's loading view follows it).
 */
public final class StateRunnable implements Runnable {
    public final Object target;
    public final boolean value;
    public final int kind;

    public StateRunnable(Object target, boolean value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 4) {
            if (value) {
                ((ImageEditActivity) target).setContainerBtnVisible(true);
            }
            return;
        }
        if (kind == 5) {
            ((ImageEditActivity) ((BaseEditFunctionPresenter) target).view).setLoading(value);
        }
    }
}

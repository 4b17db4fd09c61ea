/*
 * Keeps a shared AtomicBoolean in step with whether the IME is among the window's controllable
 * insets types, rewriting it on every change callback.
 */
package unnamed;

import android.view.WindowInsets;
import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InsetsChangeListener implements WindowInsetsController.OnControllableInsetsChangedListener {
    public final AtomicBoolean imeVisible;

    public InsetsChangeListener(AtomicBoolean setImeVisible) {
        this.imeVisible = setImeVisible;
    }

    @Override
    public final void onControllableInsetsChanged(WindowInsetsController controller, int types) {
        boolean imeControllable;
        // types is a bit mask, so the IME bit is tested with AND; other set bits are ignored, and
        // a mask without the IME bit writes false.
        if ((types & WindowInsets.Type.ime()) != 0) {
            imeControllable = true;
        } else {
            imeControllable = false;
        }

        this.imeVisible.set(imeControllable);
    }
}

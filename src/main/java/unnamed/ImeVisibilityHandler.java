/*
 * Shows and hides the soft keyboard for one view through its WindowInsetsController, and falls
 * back to the DispatchingListener behaviour when no controller is available. requestViewFocus
 * shows the IME insets and then always calls the superclass. hideKeyboard either works through the
 * controller or defers entirely to the superclass.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowInsetsController.OnControllableInsetsChangedListener;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeVisibilityHandler extends DispatchingListener {

    /**
     * The view whose window is controlled; while it is null, neither method touches insets and
     * hideKeyboard goes straight to the superclass.
     */
    public View view;

    @Override
    public final void requestViewFocus() {
        if (view != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.isActive();
        }
        WindowInsetsController windowInsetsController = null;
        if (view != null) {
            windowInsetsController = view.getWindowInsetsController();
        }
        // When no controller is returned, showing is left to the superclass call alone.
        if (windowInsetsController != null) {
            windowInsetsController.show(WindowInsets.Type.ime());
        }
        super.requestViewFocus();
    }

    @Override
    public final void hideKeyboard() {
        WindowInsetsController windowInsetsController = null;
        if (view != null) {
            windowInsetsController = view.getWindowInsetsController();
        }
        if (windowInsetsController != null) {
            AtomicBoolean isKeyboardVisible = new AtomicBoolean(false);

            // The flag is set only if the listener is called before its removal below, with a mask
            // that includes the IME type.
            OnControllableInsetsChangedListener listener = new OnControllableInsetsChangedListener() {
                @Override
                public void onControllableInsetsChanged(WindowInsetsController windowInsetsController,
                                                        int typeMask) {
                    if ((typeMask & WindowInsets.Type.ime()) != 0) {
                        isKeyboardVisible.set(true);
                    }
                }
            };

            windowInsetsController.addOnControllableInsetsChangedListener(listener);

            // When no IME report arrived, the input method manager is also asked to hide the soft
            // input for the view's window token; the controller's hide runs in either case.
            if (!isKeyboardVisible.get() && view != null) {
                InputMethodManager inputMethodManager =
                        (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

            windowInsetsController.removeOnControllableInsetsChangedListener(listener);
            windowInsetsController.hide(WindowInsets.Type.ime());
        } else {
            super.hideKeyboard();
        }
    }

    public ImeVisibilityHandler(int i, Object o) {
        super(i, o);
    }
}

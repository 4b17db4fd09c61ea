/*
 * Each instance handles one kind: onChanged casts the stored target and the LiveData value to the
 * types that kind expects. Only kind 3 is handled, where the fragment's keyboard flag follows the
 * IME inset's visibility.
 */
package unnamed;

import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Observer;

/**
 * Observes the activity's window insets (BaseActivity.stateHolder.insetsState). Kind 3: the text
 * input page notes whether the soft keyboard is showing (keyboardShown).
 */
public final class MultiTypeObserver implements Observer {
    public final int kind;
    public final Object target;

    public MultiTypeObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 3: {
                TextStyleKeyboardFragment fragment = (TextStyleKeyboardFragment) target;
                WindowInsetsCompat insets = (WindowInsetsCompat) value;
                // A null insets value leaves keyboardShown as it was instead of resetting it.
                if (insets != null) {
                    fragment.keyboardShown = insets.isVisible(WindowInsetsCompat.Type.ime());
                }
                return;
            }
            default:
                // Any other kind throws on its first update.
                throw new IllegalArgumentException("MultiTypeObserver kind " + kind);
        }
    }
}

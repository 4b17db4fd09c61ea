/*
 * Runnable that performs one deferred action on a TextInputLayout, chosen by taskId.
 */
package unnamed;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputLayoutTask implements Runnable {
    public final int taskId;
    public final TextInputLayout layout;

    public TextInputLayoutTask(TextInputLayout textInputLayout, int taskId) {
        this.taskId = taskId;
        this.layout = textInputLayout;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            // Id 0 clicks view e0 and then jumps its drawables to their current state without
            // transition animation; any other id requests a layout pass on view e.
            case 0:
                View view = layout.e0;
                view.performClick();
                view.jumpDrawablesToCurrentState();
                return;
            default:
                layout.e.requestLayout();
                return;
        }
    }
}

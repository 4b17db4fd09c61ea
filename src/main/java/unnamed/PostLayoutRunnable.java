package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.Lifecycle;

/**
 * A step posted to run once a view has been laid out (or after a delay), chosen by kind; the
 * target is the screen or view it works on:
 * 10 - AppForegroundOwner's delayed pause: with no resumed activity left, ON_PAUSE; with none
 * started either (and the pause sent), ON_STOP;
 * 11 - ProgressAiDialog: the next tip of the rotation;
 * 16 - a focused view: shows the soft keyboard for it.
 * Kinds still to be written with their screens: 6 (PipCropFragment), 15 (SelectImagePresenter,
 * no model), 20/22 (tattoo body fit / realistic defaults), 26 (TextStyleTabFragment: mark the
 * restored tab, tabAdapter.setSelectedPosition(selectedPosition), and centre the strip on it,
 * ViewUtils.scrollToCenter(tabLayoutManager, selectedPosition, rvStyleTab); left out while the
 * text pages do not compile, as it would pull them all into the start closure), 27
 * (TimeEditFragment restore), 28 (ToolsEditActivity page shown).
 */
public final class PostLayoutRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public PostLayoutRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 10: {
                AppForegroundOwner owner = (AppForegroundOwner) this.target;
                if (owner.resumedCount == 0) {
                    owner.isFirstResume = true;
                    owner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (owner.startedCount == 0 && owner.isFirstResume) {
                    owner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    owner.isDispatchPaused = true;
                }
                return;
            }
            case 11:
                ((ProgressAiDialog) this.target).readImageToContext();
                return;
            case 16: {
                View view = (View) this.target;
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(view, 0);
                return;
            }
            default:
                return;
        }
    }
}

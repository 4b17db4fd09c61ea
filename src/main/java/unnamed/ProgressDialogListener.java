package unnamed;

import android.view.View;

/**
 * The cancel button of the cutout page's progress dialog (kind 1): the precise cutout is given
 * up, the shape list goes back to its first item and the dialog closes.
 */
public final class ProgressDialogListener implements View.OnClickListener {
    public final CutoutFragment fragment;
    public final int kind;

    public ProgressDialogListener(CutoutFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        this.fragment.handleDialogResult(4);
        this.fragment.setProgressDialogVisible(false);
    }
}

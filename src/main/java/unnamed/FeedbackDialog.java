package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * The feedback form's dialog (layout show_editable_feedback_dlg), built and filled by
 * AppHelpers.showEditableFeedbackDialog; its send button is FeedbackClickListener.
 */
public final class FeedbackDialog extends Dialog {
    /**
     * Kept with the dialog for as long as it lives; set by the code that builds it.
     */
    public Object listener;

    public FeedbackDialog(Context context) {
        super(context);
    }
}

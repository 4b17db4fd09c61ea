/*
 * Back-press callback that passes each back press to ToolsEditActivity.handleBackRequest for its
 * activity. Variant 0 first records a RecordOnBackPressedDispatcherException through Analytics,
 * tagged with the activity name. Any other variant goes straight to the handler.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.bravonex.pridavio.exception.firebase.RecordOnBackPressedDispatcherException;
import com.bravonex.pridavio.ui.activity.tools.ToolsEditActivity;

public final class ToolsBackPressedCallback extends OnBackPressedCallback {

    public final int variant;

    public final ToolsEditActivity activity;

    public ToolsBackPressedCallback(ToolsEditActivity toolsEditActivity, int i) {
        // Passing true creates the callback enabled, so it handles back presses as soon as it is
        // added to a dispatcher.
        super(true);
        this.variant = i;
        this.activity = toolsEditActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        int i = this.variant;
        ToolsEditActivity toolsEditActivity = this.activity;
        switch (i) {
            case 0: {
                Analytics.recordException(new RecordOnBackPressedDispatcherException("ToolsEditActivity"), null, "");
                ToolsEditActivity.handleBackRequest(toolsEditActivity);
                return;
            }
            default: {
                ToolsEditActivity.handleBackRequest(toolsEditActivity);
                return;
            }
        }
    }

}

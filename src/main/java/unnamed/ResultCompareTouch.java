package unnamed;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

/**
 * A tool page's compare button: the photo without the result shows while it is held; the result
 * comes back on release (Enhance and Headshot).
 */
public final class ResultCompareTouch {

    /** The result path set aside while the compare button is held. */
    private String heldResultPath;

    public boolean handleTouch(MotionEvent event, View v, ToolsProperty toolsProperty, ToolsBaseFragment page) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (toolsProperty != null && this.heldResultPath == null && !TextUtils.isEmpty(toolsProperty.resultPath)) {
                    this.heldResultPath = toolsProperty.resultPath;
                    toolsProperty.resultPath = "";
                    page.refreshSurface();
                }
                v.setPressed(true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (toolsProperty != null && this.heldResultPath != null) {
                    toolsProperty.resultPath = this.heldResultPath;
                    this.heldResultPath = null;
                    page.refreshSurface();
                }
                v.setPressed(false);
                return true;
            default:
                return true;
        }
    }
}

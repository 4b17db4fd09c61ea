package unnamed;

import com.bravonex.pridavio.ui.activity.tools.ToolsEditActivity;

/**
 * Opens the Pro page from a tool page (CartonFragmentBase.proHelper), e.g. from the watermark of
 * a result: source becomes the page's "Key_Pro_From". Nothing happens before the page is attached.
 */
public final class ProPageHelper {
    public final ToolsBaseFragment fragment;

    public ProPageHelper(ToolsBaseFragment fragment) {
        this.fragment = fragment;
    }

    public final void openProPage(String source) {
        ToolsEditActivity activity = this.fragment.toolsActivity;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ProPageOpenerKt.showProPage(activity, source, null, true);
    }
}

package unnamed;

import android.view.Display;

/**
 * A tab strip's selection listener: onTabSelected gets the tapped tab's position
 * (ToolItemClickListener toggles DoodleTextFragment's two panels with it).
 */
public interface TabSelectListener {
    void onTabSelected(int position);

    /**
     * The window's display, as MultiTypeHandler's display case hands it (DisplayConsumer); a tab
     * listener has no use for it.
     */
    default void setDisplay(Display display) {
    }
}

// Stand-in for appcompat AppCompatDelegateImpl internals that MultiTypeHandler2's menu cases name; nothing in the app creates those cases.
package unnamed;

import android.view.Window;

/**
 * The activity side of the menus: its window, its open panels, whether the action bar shows and
 * whether it is destroyed.
 */
public class ActivityDelegate {
    public Window window;
    public PanelState[] panels;
    public boolean actionBarShown;
    public boolean destroyed;

    /** The window callback hears that the panel's menu closed. */
    public void notifyPanelClosed(int featureId, PanelState panel, MenuModel menu) {
        if (window != null && window.getCallback() != null && !destroyed) {
            window.getCallback().onPanelClosed(featureId, menu != null ? menu : panel.menu);
        }
    }

    /** The panel is closed (its menu too, when the whole menu closes). */
    public void closePanel(PanelState panel, boolean closeMenu) {
        panel.open = false;
        if (closeMenu && panel.menu != null) {
            panel.menu.close();
        }
    }
}

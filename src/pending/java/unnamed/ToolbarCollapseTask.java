/*
 * Runnable that acts on a toolbar by action code. Code 0 collapses the action view of the menu
 * item currently expanded through toolbar.M and does nothing when there is none; any other code
 * calls toolbar.m().
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarCollapseTask implements Runnable {
    public final int action;
    public final Toolbar toolbar;

    public ToolbarCollapseTask(Toolbar toolbar, int c) {
        this.action = c;
        this.toolbar = toolbar;
    }

    @Override
    public final void run() {
        int action = this.action;
        Toolbar toolbar = this.toolbar;
        switch (action) {
            case 0:
                ToolbarMenuPresenter expandedActionView = toolbar.M;
                ExpandableMenuItem menuItem;
                if (expandedActionView == null) {
                    menuItem = null;
                } else {
                    menuItem = expandedActionView.currentItem;
                }
                if (menuItem != null) {
                    menuItem.collapseActionView();
                    return;
                }
                return;
            default:
                toolbar.m();
                return;
        }
    }
}

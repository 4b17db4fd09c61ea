/*
 * Reacts to the start and end of an action-mode fade animation, with kind deciding how target
 * leads to the ActionModeHost: kind 0 goes through a PopupRunnable's popup, kind 1 is the host
 * itself, and any other kind reads a ServiceState's secondary field. Kinds 0 and 1 show the view
 * at the start and settle it at full alpha at the end; the other kind hides and resets it at the
 * end.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.WeakHashMap;

public final class ActionModeAnimationListener extends SimpleCallback {
    public final int kind;
    public final Object target;

    public ActionModeAnimationListener(int arg1, Object arg2) {
        super();
        this.kind = arg1;
        this.target = arg2;
    }

    @Override
    public void onAnimationStart() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((PopupRunnable) target).popup.actionModeView.setVisibility(0);
                return;
            case 1: {
                ActionModeHost host = (ActionModeHost) target;
                host.actionModeView.setVisibility(0);
                // Only kind 1 refreshes the parent, and only when the view's parent is itself a
                // View.
                if (host.actionModeView.getParent() instanceof View) {
                    View parent = (View) host.actionModeView.getParent();
                    WeakHashMap viewStates = ViewStates.cache;
                    AppearanceHelper.refresh(parent);
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onAnimationEnd() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                ActionModeHost host = ((PopupRunnable) target).popup;
                host.actionModeView.setAlpha(1f);
                // Detaching the listener and nulling fadeAnimation leaves the host with no
                // animation; fadeAnimation must still be set when this runs, or this line throws.
                host.fadeAnimation.setListener(null);
                host.fadeAnimation = null;
                return;
            }
            case 1: {
                ActionModeHost host = (ActionModeHost) target;
                host.actionModeView.setAlpha(1f);
                host.fadeAnimation.setListener(null);
                host.fadeAnimation = null;
                return;
            }
            default: {
                ActionModeHost host = (ActionModeHost) ((ServiceState) target).secondary;
                // 8 is View.GONE; with a popup the popup is dismissed, otherwise the parent View,
                // if there is one, is refreshed.
                host.actionModeView.setVisibility(8);
                PopupWindow popup = host.actionModePopup;
                if (popup != null) {
                    popup.dismiss();
                } else if (host.actionModeView.getParent() instanceof View) {
                    View parent = (View) host.actionModeView.getParent();
                    WeakHashMap viewStates = ViewStates.cache;
                    AppearanceHelper.refresh(parent);
                }

                host.actionModeView.reset();
                host.fadeAnimation.setListener(null);
                host.fadeAnimation = null;
                ViewGroup subDecor = host.subDecor;
                WeakHashMap viewStates = ViewStates.cache;
                AppearanceHelper.refresh(subDecor);
                return;
            }
        }
    }
}

/*
 * Forwards touch-driven popups for two kinds of action item views, chosen by switcher. The
 * constructor used fixes switcher at 0 or 1. getPopup looks up the popup factory through the
 * anchor. forwardPress decides whether forwarding may begin. dismissPopup ends it. For switcher 1
 * the press toggles the presenter's menu instead of checking a popup.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.view.menu.ActionMenuItemView;

public final class ForwardingPopupListener extends PopupTouchForwarder {
    public final int switcher;
    public final View anchor;

    public ForwardingPopupListener(ActionMenuItemView view) {
        super(view);
        this.switcher = 0;
        this.anchor = view;
    }

    /**
     * The forwarding view goes to the superclass while anchor keeps view, so popup lookup and menu
     * toggling use a different view than the one forwarding touches.
     */
    public ForwardingPopupListener(ActionItemView view, ActionItemView forwardingView) {
        super(forwardingView);
        this.switcher = 1;
        this.anchor = view;
    }

    @Override // unnamed.PopupTouchForwarder
    public final OverlayPopup getPopup() {
        OverlayPopup overlayPopupCreatePopup;
        int i = this.switcher;
        View view = this.anchor;
        switch (i) {
            case 0:
                ItemWrapper wrapper = ((ActionMenuItemView) view).m;
                // Both the wrapper and its data's popupFactory must be present; if either is
                // missing there is no popup and forwarding cannot show one.
                if (wrapper != null && ((ItemDataWrapper) wrapper).data.popupFactory != null) {
                    overlayPopupCreatePopup = ((ItemDataWrapper) wrapper).data.popupFactory.createPopup();
                } else {
                    overlayPopupCreatePopup = null;
                }
                return overlayPopupCreatePopup;
            default:
                PopupFactory popupFactory = ((ActionItemView) view).presenter.popupFactory;
                if (popupFactory != null) {
                    return popupFactory.createPopup();
                }
                return null;
        }
    }

    @Override // unnamed.PopupTouchForwarder
    public final boolean forwardPress() {
        View listener = this.anchor;
        switch (this.switcher) {
            case 0:
                ActionMenuItemView view = (ActionMenuItemView) listener;
                ItemClickHandler invoker = view.k;
                // The press is refused when there is no invoker or it declines view.h.
                if (invoker == null || !invoker.canShow(view.h)) {
                    return false;
                }
                OverlayPopup popup = getPopup();
                // Returns true only when getPopup yields a popup that is already showing; a
                // missing or hidden popup ends forwarding.
                if ((popup != null && popup.isShowing()) == false) {
                    return false;
                }
                return true;
            default:
                ActionItemView view1 = (ActionItemView) listener;
                ActionPresenter presenter = view1.presenter;
                // toggleMenu runs without any check, and the press always counts as handled.
                presenter.toggleMenu();
                return true;
        }
    }

    @Override // unnamed.PopupTouchForwarder
    public boolean dismissPopup() {
        switch (this.switcher) {
            case 1:
                final ActionPresenter presenter = ((ActionItemView) this.anchor).presenter;
                // Returns false while an overflowPopup exists. Otherwise it hides the overflow and
                // reports true.
                if (presenter.overflowPopup != null) {
                    return false;
                }
                presenter.hideOverflowMenu();
                return true;
            default:
                // Switcher 0 keeps the default dismissal from PopupTouchForwarder.
                return super.dismissPopup();
        }
    }
}

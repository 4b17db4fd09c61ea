/*
 * Contract for a popup that is shown and dismissed, reports whether it is showing, and exposes its
 * PopupView2.
 */
package unnamed;

public interface OverlayPopup {
    void dismiss();
    PopupView2 getView();
    boolean isShowing();
    void show();
}

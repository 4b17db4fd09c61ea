/*
 * Forwards a drag that starts on a view into a popup's list. On a press it posts two delayed
 * PressRunnables, and once the pointer leaves the view's bounds plus the touch slop it asks
 * forwardPress whether to start forwarding. While forwarding, each event is shifted to the popup
 * view's screen position and handed to onForwardedEvent with the pointer captured on the press.
 * Forwarding ends when the popup stops consuming or the gesture ends, unless dismissPopup refuses.
 * onTouch and the detach callback share isForwarding and activePointerId, and detaching resets
 * both.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class PopupTouchForwarder implements View.OnTouchListener, View.OnAttachStateChangeListener {
    public final View sourceView;
    /**
     * Scratch buffer reused by getLocationOnScreen, first for the source view and then for the
     * popup view, so no array is allocated per event.
     */
    public final int[] screenLocation;
    public final float touchSlop;
    public final int tapTimeout;
    public final int pressedStateDelay;

    /**
     * Pointer id taken at ACTION_DOWN; moves look it up to follow the same finger, and detaching
     * sets it to -1.
     */
    public int activePointerId;
    public PressRunnable tapRunnable;
    public PressRunnable pressRunnable;
    public boolean isForwarding;

    public PopupTouchForwarder(final View view) {
        screenLocation = new int[2];
        sourceView = view;
        view.setLongClickable(true);
        view.addOnAttachStateChangeListener(this);

        final ViewConfiguration config = ViewConfiguration.get(view.getContext());
        touchSlop = config.getScaledTouchSlop();
        tapTimeout = ViewConfiguration.getTapTimeout();
        // Midpoint between the tap and long-press timeouts: with 100 ms and 500 ms it is (500 +
        // 100) / 2 = 300 ms.
        pressedStateDelay = (ViewConfiguration.getLongPressTimeout() + tapTimeout) / 2;
    }

    public abstract OverlayPopup getPopup();

    public abstract boolean forwardPress();

    /**
     * Returns true in every case here, so onTouch ends forwarding whenever the popup did not
     * consume the event; a subclass returning false keeps forwarding alive.
     */
    public boolean dismissPopup() {
        final OverlayPopup popup = getPopup();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        return true;
    }

    @Override
    public final void onViewAttachedToWindow(final View v) {
    }

    @Override
    public final void onViewDetachedFromWindow(final View view) {
        isForwarding = false;
        activePointerId = -1;
        if (pressRunnable != null) {
            sourceView.removeCallbacks(pressRunnable);
        }
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent event) {
        // The return is true if forwarding was on before or is on after this event, so the event
        // that ends forwarding is still reported as consumed.
        final boolean wasForwarding = this.isForwarding;
        final View sourceView = this.sourceView;
        boolean isForwarding;
        if (wasForwarding) {
            boolean handled = false;
            final OverlayPopup popup = getPopup();
            if (popup != null && popup.isShowing()) {
                final PopupView popupView = popup.getListView();
                if (popupView != null && popupView.isShown()) {
                    // Translate the event from the source view's coordinates into the popup's
                    final MotionEvent eventNoHistory = MotionEvent.obtainNoHistory(event);
                    final int[] location = screenLocation;
                    sourceView.getLocationOnScreen(location);
                    // Shifts into screen coordinates, then into the popup's: with the source at
                    // (100, 200), the popup at (80, 400) and a touch at (10, 5), the point becomes
                    // (110, 205) and then (30, -195).
                    eventNoHistory.offsetLocation((float)location[0], (float)location[1]);
                    popupView.getLocationOnScreen(location);
                    eventNoHistory.offsetLocation((float)(-location[0]), (float)(-location[1]));
                    final boolean consumed = popupView.onForwardedEvent(eventNoHistory, activePointerId);
                    eventNoHistory.recycle();
                    final int actionMasked = event.getActionMasked();
                    // Action 1 is ACTION_UP and 3 is ACTION_CANCEL, so the end of the gesture
                    // stops forwarding even when the popup consumed it.
                    handled = consumed && actionMasked != 1 && actionMasked != 3;
                }
            }
            if (handled) {
                isForwarding = true;
            }
            else if (!this.dismissPopup()) {
                isForwarding = true;
            }
            else {
                isForwarding = false;
            }
        }
        else {
            isForwarding = false;
            if (sourceView.isEnabled()) {
                final int actionMasked2 = event.getActionMasked();
                switch (actionMasked2) {
                    // ACTION_DOWN: remembers the pointer and schedules both runnables, which are
                    // created once and reused across gestures.
                    case 0 : {
                        activePointerId = event.getPointerId(0);
                        if (pressRunnable == null) {
                            pressRunnable = new PressRunnable(this, 0);
                        }
                        sourceView.postDelayed(pressRunnable, (long)tapTimeout);
                        if (tapRunnable == null) {
                            tapRunnable = new PressRunnable(this, 1);
                        }
                        sourceView.postDelayed(tapRunnable, (long)pressedStateDelay);
                        break;
                    }
                    // ACTION_MOVE: a pointer that is no longer present is ignored.
                    case 2 : {
                        final int activeIndex = event.findPointerIndex(activePointerId);
                        if (activeIndex < 0) {
                            break;
                        }
                        final float x = event.getX(activeIndex);
                        final float y = event.getY(activeIndex);
                        // Inside test in view-local coordinates widened by the slop: with width
                        // 200 and slop 16, x from -16 up to just under 216 stays inside, and 216
                        // leaves.
                        if (!(x >= -touchSlop) || !(y >= -touchSlop) || !(x < sourceView.getRight() - sourceView.getLeft() + touchSlop) || !(y < sourceView.getBottom() - sourceView.getTop() + touchSlop)) {
                            cancelPendingPress();
                            // Stops ancestors such as scrolling containers from taking over the
                            // gesture once the finger has left the view.
                            sourceView.getParent().requestDisallowInterceptTouchEvent(true);
                            if (!forwardPress()) {
                                break;
                            }
                            isForwarding = true;
                            break;
                        }
                        break;
                    }
                    case 3 :
                    // ACTION_UP or ACTION_CANCEL before the finger leaves the view only drops the
                    // pending runnables.
                    case 1 : {
                        this.cancelPendingPress();
                        break;
                    }
                }
            }
            // A synthetic ACTION_CANCEL tells the source view its gesture is gone, so it drops its
            // pressed state and pending click handling.
            if (isForwarding) {
                final long eventTime = SystemClock.uptimeMillis();
                final MotionEvent cancel = MotionEvent.obtain(eventTime, eventTime, 3, 0.0f, 0.0f, 0);
                sourceView.onTouchEvent(cancel);
                cancel.recycle();
            }
        }
        this.isForwarding = isForwarding;
        return isForwarding || wasForwarding;
    }

    /**
     * Removing a runnable that is not queued has no effect, so this can run at any point of the
     * gesture.
     */
    public final void cancelPendingPress() {
        if (tapRunnable != null) {
            sourceView.removeCallbacks(tapRunnable);
        }
        if (pressRunnable != null) {
            sourceView.removeCallbacks(pressRunnable);
        }
    }
}

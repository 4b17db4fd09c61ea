/*
 * Turns touches on the camera preview surface into focus, exposure and zoom requests for
 * CameraActivity. onTouch runs a small state machine in touchMode (0 idle, 1 one finger, 2 pinch).
 * A one-finger release without a vertical drag sends the tap to the camera handler and places the
 * focus/light panel there. A mostly vertical drag while the panel is visible sets an exposure
 * adjustment in [-1, 1], and a second finger far enough from the first enters pinch mode. Accepted
 * events are also fed to TouchGestureHandler, which reports back through onMultiTouch; in mode 2
 * that turns the pinch into a zoom delta for the handler.
 */
package unnamed;

import android.app.Application;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.viewbinding.ViewBinding;

import com.bravonex.pridavio.databinding.ActivityCameraBinding;
import com.bravonex.pridavio.opengl.AppGLSurfaceView;
import com.bravonex.pridavio.ui.activity.CameraActivity;

public final class CameraTouchView extends AppGLSurfaceView implements View.OnTouchListener, TouchEventListener {
    public final TouchGestureHandler gestureHelper;
    public float lastX;
    /**
     * Y of the previous event, not of the touch-down: it is overwritten at the end of every
     * accepted onTouch call.
     */
    public float lastY;
    public TaskDispatcher2 touchListener;
    /**
     * True when the latest vertical move actually applied an adjustment, which needs the panel to
     * be visible and the activity not busy; only then is the drag folded into dragOffset on
     * release.
     */
    public boolean lightChanging;
    /**
     * Set by any mostly vertical move since the last ACTION_DOWN; it decides between the drag and
     * tap branches on release.
     */
    public boolean dragging;
    /**
     * X of the previous event, rewritten after every accepted onTouch call, so X deltas in a move
     * are measured per event.
     */
    public float downX;
    /**
     * Y at ACTION_DOWN; vertical drag distance is measured from it.
     */
    public float downY;
    /**
     * Exposure drag in pixels carried over between drags, clamped to ±maxOffset on release and
     * reset to 0 by a tap.
     */
    public  float dragOffset = 0.0F;
    public final float maxOffset;
    public final int touchSlop;

    /**
     * 0 idle, 1 one finger down, 2 pinch; reset to 0 on release unless a pinch still had more than
     * two pointers when one was lifted.
     */
    public int touchMode = 0;

    public CameraTouchView(Application application) {
        super(application, null);
        setOnTouchListener(this);
        setLongClickable(true);
        ObjectsUtil.checkNotNull(application);
        DensityUtils.getScreenWidth(application);
        // A drag of one eighth of the screen width reaches the ±1 end of the exposure range; for
        // example, a 1080 px wide screen gives 135 px.
        maxOffset = (float) DensityUtils.getScreenWidth(application) / 8;
        ViewConfiguration viewConfiguration = ViewConfiguration.get(application);
        // Half the platform slop, with integer division: 16 px gives 8, the minimum finger spread
        // that starts a pinch.
        touchSlop = viewConfiguration.getScaledTouchSlop() / 2;
        gestureHelper = new TouchGestureHandler(application);
        // Registers this view so the gesture handler's callbacks land in onSingleTouch and
        // onMultiTouch.
        gestureHelper.listener = this;
    }

    /**
     * When false, onTouch returns false at once, leaving all gesture state and the gesture handler
     * untouched.
     */
    public boolean handleEnabled = true;

    private float getZoomDistance() {
        return (float) this.touchSlop*1;
    }
    /**
     * Does nothing; one-finger focus and exposure gestures are handled directly in onTouch.
     */
    @Override
    public final void onSingleTouch(MotionEvent event, float dx, float dy) {

    }

    @Override
    public final void onMultiTouch(MotionEvent event, float dis, float augX, float augY) {
        // Ignored unless onTouch has entered pinch mode, so two fingers closer together than the
        // slop never zoom.
        if (this.touchMode != 2) return;
        TaskDispatcher2 cameraTouchListener = this.touchListener;
        // A dis of 1 gives no zoom; 1.2 gives 0.5 and 0.8 gives -0.5.
        float zoom = (dis - 1.0F) * 2.5F;
        // touchListener must be set (a TaskDispatcher2 of kind 6 holding the activity) before any
        // gesture arrives.
        CameraActivity activity = (CameraActivity) cameraTouchListener.target;
        int classInit = CameraActivity.INITIAL_STATE;
        RecordingState cameraThread = activity.presenter.session;
        if (cameraThread != null) {
            CameraHandler handler = cameraThread.handler;
            if (handler != null) {
                // The delta is stored on the handler, and message 10 carries no payload of its
                // own.
                handler.zoomDelta = zoom;
                handler.sendMessage(handler.obtainMessage(10));
            }
        }
    }

    public void setHandleAble(boolean handleAble) {
        this.handleEnabled = handleAble;
    }

    public void setTouchListener(TaskDispatcher2 touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (!handleEnabled) {
            return false;
        }
        // Masking with 0xFF strips the pointer index, so ACTION_POINTER_DOWN and ACTION_POINTER_UP
        // match for any finger.
        switch (motionEvent.getAction() & 0xFF) {
            case MotionEvent.ACTION_DOWN -> {
                motionEvent.getX();
                downY = motionEvent.getY();
                touchMode = 1;
                dragging = false;
            }
            case MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_POINTER_UP -> {
                // Lifting one of three or more fingers keeps the pinch going; getPointerCount
                // still counts the finger going up.
                if (touchMode == 2 && motionEvent.getPointerCount() > 2)
                    break;
                if (touchMode == 1) {
                    lastX = motionEvent.getX();
                    float y = motionEvent.getY();
                    TaskDispatcher2 listener = touchListener;
                    if (listener != null) {
                        if (dragging) {
                            if (lightChanging) {
                                // The drag is folded in so the next drag continues from here: with
                                // maxOffset 135, a stored 100 plus a 60 px drag gives 160, which
                                // is clamped to 135.
                                dragOffset += y - downY;
                                if (dragOffset > maxOffset) {
                                    dragOffset = maxOffset;
                                } else if (dragOffset < -maxOffset) {
                                    dragOffset = -maxOffset;
                                }
                            }
                            CameraActivity activity = (CameraActivity) listener.target;
                            ActivityCameraBinding binding = activity.binding;
                            Runnable hideFocus = activity.hideFocusRunnable;
                            // keep the focus/light panel visible a little longer after a drag
                            if (((ActivityCameraBinding) binding).focusLightView.getVisibility() == View.VISIBLE) {
                                ((ActivityCameraBinding) activity.binding).focusLightView.removeCallbacks(hideFocus);
                                ((ActivityCameraBinding) activity.binding).focusLightView.postDelayed(hideFocus, 2000L);
                            }
                        } else {
                            // A tap restarts exposure from zero: the offset, the bar and the
                            // presenter adjustment all go back to 0.
                            dragOffset = 0.0f;
                            float x = lastX;
                            CameraActivity activity = (CameraActivity) listener.target;
                            if (!activity.isBusy) {
                                Rect previewRect = activity.previewRect;
                                // Without a preview rectangle every tap counts; otherwise only
                                // taps inside it do.
                                if (previewRect == null || previewRect.contains((int) x, (int) y)) {
                                    CameraPreviewController presenter = activity.presenter;
                                    int viewWidth = activity.screenWidth;
                                    int viewHeight = activity.screenHeight;
                                    RecordingState cameraThread = presenter.session;
                                    if (cameraThread != null) {
                                        CameraHandler handler = cameraThread.handler;
                                        if (handler != null) {
                                            handler.viewWidth = viewWidth;
                                            handler.viewHeight = viewHeight;
                                            handler.touchX = x;
                                            handler.touchY = y;
                                            // Message 3 reads the view size and tap position just
                                            // stored on the handler.
                                            handler.sendMessage(handler.obtainMessage(3));
                                        }
                                    }
                                    ((ActivityCameraBinding) activity.binding).lightChangeBar.setDelta(0.0F);
                                    activity.presenter.setAdjustment(0.0F);
                                    ((ActivityCameraBinding) activity.binding).lightChangeBar.setDrawRect(false);
                                    Runnable hideFocus = activity.hideFocusRunnable;
                                    ActivityCameraBinding cameraBinding = (ActivityCameraBinding) activity.binding;
                                    View focusLightView = cameraBinding.focusLightView;
                                    View focusView = cameraBinding.focusView;
                                    View lightChangeBar = cameraBinding.lightChangeBar;
                                    ViewGroup.MarginLayoutParams panelParams = (ViewGroup.MarginLayoutParams) focusLightView.getLayoutParams();
                                    ViewGroup.MarginLayoutParams focusParams = (ViewGroup.MarginLayoutParams) focusView.getLayoutParams();
                                    ViewGroup.MarginLayoutParams barParams = (ViewGroup.MarginLayoutParams) lightChangeBar.getLayoutParams();
                                    float edgeWidth = DensityUtils.dpToPx(activity, 100.0F);
                                    int focusSize = DensityUtils.dpToPx(activity, 64.0F);
                                    // near the right edge the light bar is placed on the left of the focus ring
                                    if (x > activity.screenWidth - edgeWidth) {
                                        focusParams.leftMargin = DensityUtils.dpToPx(activity, 36.0F);
                                        barParams.leftMargin = 0;
                                        panelParams.leftMargin = (int) (x - focusSize / 2 - DensityUtils.dpToPx(activity, 36.0F));
                                    } else {
                                        barParams.leftMargin = DensityUtils.dpToPx(activity, 32.0F) + focusSize;
                                        focusParams.leftMargin = DensityUtils.dpToPx(activity, 16.0F);
                                        // Both branches centre the ring on x: panel left = x minus
                                        // half the ring minus the ring's margin. At density 2 with
                                        // x = 500 this gives 500 - 64 - 32 = 404, so the ring
                                        // spans 436 to 564.
                                        panelParams.leftMargin = (int) (x - focusSize / 2 - DensityUtils.dpToPx(activity, 16.0F));
                                    }
                                    // Centres the panel vertically on the tap, using its current
                                    // measured height.
                                    panelParams.topMargin = (int) y - focusLightView.getHeight() / 2;
                                    focusView.setLayoutParams(focusParams);
                                    lightChangeBar.setLayoutParams(barParams);
                                    focusLightView.setLayoutParams(panelParams);
                                    focusLightView.setVisibility(View.VISIBLE);
                                    Animation animation = activity.focusInAnimation;
                                    if (animation != null) {
                                        ((ActivityCameraBinding) activity.binding).focusView.startAnimation(animation);
                                    }
                                    focusLightView.removeCallbacks(hideFocus);
                                    // Removing before posting keeps a single pending hide, 1.5 s
                                    // after the latest tap.
                                    focusLightView.postDelayed(hideFocus, 1500L);
                                }
                            }
                        }
                    }
                }
                // Runs after every release path that didn't break out above, ending both taps and
                // drags.
                touchMode = 0;
            }
            case MotionEvent.ACTION_MOVE -> {
                if (touchMode == 1) {
                    lastX = motionEvent.getX();
                    float y = motionEvent.getY();
                    float deltaX = lastX - downX;
                    float deltaY = y - downY;
                    // a mostly vertical drag changes the exposure
                    if (Math.abs(y - lastY) > Math.abs(deltaX)) {
                        // The value is normalised against maxOffset and then clamped to ±1. For
                        // example, dragOffset 0 and deltaY 270 with maxOffset 135 give 2, clamped
                        // to 1. Only the side the drag points to needs clamping, because
                        // dragOffset stays within ±maxOffset.
                        float offset = (dragOffset + deltaY) / maxOffset;
                        TaskDispatcher2 listener2 = touchListener;
                        if (deltaY > 0.0f) {
                            if (listener2 != null) {
                                if (offset > 1.0F) {
                                    offset = 1.0F;
                                }
                                boolean changed = false;
                                CameraActivity activity = (CameraActivity) listener2.target;
                                // The adjustment applies only while the panel is showing and the
                                // activity isn't busy; cancelling the pending hide keeps the panel
                                // up during the drag.
                                if (!activity.isBusy && ((ActivityCameraBinding) activity.binding).focusLightView.getVisibility() == View.VISIBLE) {
                                    activity.presenter.setAdjustment(offset);
                                    ((ActivityCameraBinding) activity.binding).lightChangeBar.setDrawRect(true);
                                    ((ActivityCameraBinding) activity.binding).lightChangeBar.setDelta(offset);
                                    ((ActivityCameraBinding) activity.binding).focusLightView.removeCallbacks(activity.hideFocusRunnable);
                                    changed = true;
                                }
                                lightChanging = changed;
                            }
                        } else if (listener2 != null) {
                            if (offset < -1.0F) {
                                offset = -1.0F;
                            }
                            boolean changed = false;
                            CameraActivity activity = (CameraActivity) listener2.target;
                            if (!activity.isBusy && ((ActivityCameraBinding) activity.binding).focusLightView.getVisibility() == View.VISIBLE) {
                                activity.presenter.setAdjustment(offset);
                                ((ActivityCameraBinding) activity.binding).lightChangeBar.setDrawRect(true);
                                ((ActivityCameraBinding) activity.binding).lightChangeBar.setDelta(offset);
                                ((ActivityCameraBinding) activity.binding).focusLightView.removeCallbacks(activity.hideFocusRunnable);
                                changed = true;
                            }
                            lightChanging = changed;
                        }
                        // Marks the gesture as a drag even when no adjustment was applied, so its
                        // release is not treated as a tap.
                        dragging = true;
                    }
                }
            }
            case MotionEvent.ACTION_POINTER_DOWN -> {
                // A further finger during a pinch changes nothing.
                if (touchMode == 2 && motionEvent.getPointerCount() > 2)
                    break;
                float distance = 0.0f;
                if (motionEvent.getPointerCount() >= 2) {
                    float dx = motionEvent.getX(0) - motionEvent.getX(1);
                    float dy = motionEvent.getY(0) - motionEvent.getY(1);
                    distance = (float) Math.sqrt(dy * dy + dx * dx);
                }
                // Fingers closer together than the slop leave the mode at 1, so releasing one of
                // them still runs the tap or drag branch.
                if (distance > getZoomDistance()) touchMode = 2;
            }
        }

        // The gesture handler sees each accepted event only after touchMode has been updated for
        // it.
        TouchGestureHandler gestureHandler = gestureHelper;
        if (gestureHandler != null) {
            gestureHandler.handleTouch(motionEvent);
        }
        // Stored last, so the next event's move deltas compare against this one.
        downX = motionEvent.getX();
        lastY = motionEvent.getY();

        // The return value comes from the surface view's own onTouchEvent.
        return onTouchEvent(motionEvent);
    }
}

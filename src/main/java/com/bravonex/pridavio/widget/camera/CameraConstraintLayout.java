/*
 * Watches touches on the camera preview layout before its children see them. A press, a release or
 * a cancelled gesture each calls the camera activity's preview-touch hook through the registered
 * listener. The event is then dispatched as usual.
 */
package com.bravonex.pridavio.widget.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.CameraFilterFragment;
import unnamed.ImageEditorHolder;
import unnamed.TouchDelegateListener;

public class CameraConstraintLayout extends ConstraintLayout {
    public TouchDelegateListener touchListener;

    public CameraConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // The listener must be an ImageEditorHolder whose target is a
                // CameraFilterFragment; any other listener type throws on these casts.
                if (touchListener != null) {
                    ((CameraFilterFragment) ((ImageEditorHolder) touchListener).target).cameraActivity.onPreviewTouch();
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (touchListener != null) {
                    ((CameraFilterFragment) ((ImageEditorHolder) touchListener).target).cameraActivity.onPreviewTouch();
                }
                break;
        }
        // Returning the default dispatch result means this layout consumes nothing itself, so
        // child views handle touches unchanged.
        return super.dispatchTouchEvent(event);
    }

    public void setTouchDownUpListener(TouchDelegateListener listener) {
        this.touchListener = listener;
    }

}

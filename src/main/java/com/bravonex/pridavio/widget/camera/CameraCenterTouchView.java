package com.bravonex.pridavio.widget.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The touch area over the camera preview's centre. While it handles touches it takes clicks;
 * otherwise touches pass through to the preview under it.
 */
public class CameraCenterTouchView extends View {
    public boolean handleTouchEvent = true;

    public CameraCenterTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setHandeleTouchEvent(boolean handle) {
        this.handleTouchEvent = handle;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return handleTouchEvent && super.onTouchEvent(event);
    }
}

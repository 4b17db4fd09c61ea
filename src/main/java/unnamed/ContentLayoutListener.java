package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.view.ViewCompat;

/**
 * Watches the content view's layout: when its size changes (rotation, split screen, the keyboard),
 * the window insets are asked for again, so the insets listener BaseActivity installs keeps the
 * bottom bar clear at the new size.
 */
public final class ContentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    private int lastWidth = -1;
    private int lastHeight = -1;

    public ContentLayoutListener(View view) {
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        int width = view.getWidth();
        int height = view.getHeight();
        if (width == lastWidth && height == lastHeight) {
            return;
        }
        lastWidth = width;
        lastHeight = height;
        ViewCompat.requestApplyInsets(view);
    }
}

/*
 * A global-layout callback that holds a type code and three untyped values, and on each layout
 * pass forwards them, cast to the types each case expects, to one of two static helpers.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.inmobi.ads.WatermarkData;
import com.inmobi.media.Ej;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int type;
    public final Object target;
    public final Object arg1;
    public final Object arg2;

    public LayoutListener(int type, Object target, Object arg1, Object arg2) {
        this.type = type;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void onGlobalLayout() {
        int type = this.type;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        Object target = this.target;
        // Type 0 casts arg1 to a byte array and arg2 to WatermarkData and passes them with target
        // to Ej.a; every other type casts them to a View and a FrameLayout for f1.h.
        switch (type) {
            case 0:
                byte[] bytes = (byte[]) arg1;
                WatermarkData watermarkData = (WatermarkData) arg2;
                Ej.a((Ej) target, bytes, watermarkData);
                break;
            default:
                View view = (View) arg1;
                FrameLayout frameLayout = (FrameLayout) arg2;
                com.applovin.impl.f1.h((com.applovin.impl.f1) target, view, frameLayout);
                break;
        }
    }
}

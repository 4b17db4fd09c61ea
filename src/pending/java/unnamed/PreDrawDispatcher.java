/*
 * Forwards a view's pre-draw callback to a static helper chosen by kind: 0 uses one helper class
 * and any other value uses another. Its boolean decides whether the current frame draws.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class PreDrawDispatcher implements ViewTreeObserver.OnPreDrawListener {
    public final int kind;
    public final Object target;

    public PreDrawDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                return com.vungle.ads.internal.b1.a((com.vungle.ads.internal.b1) obj);
            default:
                return com.applovin.impl.j5.a((com.applovin.impl.j5) obj);
        }
    }
}

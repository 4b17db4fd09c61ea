// Stand-in for AppCompat (AppCompatDelegateImpl's decor state) internals that StorageConfigManager case onApplyWindowInsets names; nothing in the app creates that case.
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/** The decor views the window-insets listener adjusts. */
public final class DecorDelegate {
    public final Context context;
    public View actionModeView;
    public Rect tempRect1;
    public Rect tempRect2;
    public ViewGroup subDecor;
    public View statusGuard;
    public boolean overlayActionMode;

    public DecorDelegate(Context context) {
        this.context = context;
    }
}

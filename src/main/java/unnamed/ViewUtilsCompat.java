// Stand-in for AppCompat (ViewUtils's cached reflection) internals that StorageConfigManager case onApplyWindowInsets names; nothing in the app creates that case.
package unnamed;

import java.lang.reflect.Method;

/** View.computeFitSystemWindows, looked up once by reflection before API 29. */
public final class ViewUtilsCompat {
    public static boolean computeFitSystemWindowsTried;
    public static Method computeFitSystemWindowsMethod;

    private ViewUtilsCompat() {
    }
}

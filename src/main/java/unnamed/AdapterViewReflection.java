/*
 * Looks up three non-public Android list methods once, in the static initializer, and marks each
 * callable through reflection. Callers read the public static fields. reflectionAvailable is false
 * when any lookup throws NoSuchMethodException, and then the method that failed and every one
 * looked up after it stay null.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;

public abstract class AdapterViewReflection {
    public static final Method positionSelectorMethod;
    public static final Method setSelectedPositionIntMethod;
    public static final Method setNextSelectedPositionIntMethod;
    public static final boolean reflectionAvailable;

    static {
        Method method = null;
        Method selectedMethod = null;
        Method nextSelectedMethod = null;
        boolean accessible = true;
        try
        {
            Class<Integer> intType;
            // positionSelector takes (int, View, boolean, float, float). intType is captured here
            // and reused for the two single-int lookups below. A missing method stops the later
            // lookups.
            method = AbsListView.class.getDeclaredMethod("positionSelector", new Class[] { intType = Integer.TYPE, View.class, Boolean.TYPE, Float.TYPE, Float.TYPE });
            ((AccessibleObject)method).setAccessible(true);
            selectedMethod = AdapterView.class.getDeclaredMethod("setSelectedPositionInt", new Class[]{intType});
            ((AccessibleObject)selectedMethod).setAccessible(true);
            nextSelectedMethod = AdapterView.class.getDeclaredMethod("setNextSelectedPositionInt", new Class[]{intType});
            ((AccessibleObject)nextSelectedMethod).setAccessible(true);
        }
        catch (NoSuchMethodException ex) {
            // Only a missing method is handled. Locals assigned before the failure still reach
            // their fields below.
            accessible = false;
        }
        reflectionAvailable = accessible;
        positionSelectorMethod = method;
        setSelectedPositionIntMethod = selectedMethod;
        setNextSelectedPositionIntMethod = nextSelectedMethod;
    }
}

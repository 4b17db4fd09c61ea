/*
 * Finds Throwable's public addSuppressed(Throwable) method by reflection once, at class load, and
 * keeps it in a static field. The field is null when no such method exists. The scan checks
 * getMethods for a matching name and then requires exactly one parameter of type Throwable, so any
 * other overload is skipped.
 */
package unnamed;

import java.lang.reflect.Method;

public abstract class SuppressedExceptionSupport {
    public static final Method addSuppressedMethod;

    static {
        Method method;
        Method[] methods = Throwable.class.getMethods();
        methods.getClass();
        int length = methods.length;
        int i = 0;
        while (true) {
            // Reset on each pass so the field ends up null if the scan runs off the end without a
            // match.
            method = null;
            if (i >= length) {
                break;
            }
            Method method2 = methods[i];
            if (java.util.Objects.equals(method2.getName(), "addSuppressed")) {
                Class[] parameterTypes = method2.getParameterTypes();
                parameterTypes.getClass();
                if (parameterTypes.length == 1 && java.util.Objects.equals(parameterTypes[0], Throwable.class)) {
                    method = method2;
                    break;
                }
            }
            i++;
        }
        addSuppressedMethod = method;
        for (Object obj : methods) {
            if (java.util.Objects.equals(((Method) obj).getName(), "getSuppressed")) {
                break;
            }
        }
    }
}

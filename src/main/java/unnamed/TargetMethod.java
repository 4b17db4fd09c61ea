/*
 * Pairs a Method with its target object; method.getClass() makes a null method fail immediately.
 */
package unnamed;

import java.lang.reflect.Method;

public final class TargetMethod {
    public final Method method;
    public final Object target;

    public TargetMethod(Object obj, Method method) {
        method.getClass();
        this.target = obj;
        this.method = method;
    }
}

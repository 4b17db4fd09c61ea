/*
 * Collector that calls the stored Method on the stored target with the requested class as its only
 * argument, after checkClass(cls) runs; reflective access and invocation exceptions propagate to
 * the caller.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveInvoker extends Collector {
    public final Method method;
    public final Object target;

    public ReflectiveInvoker(Object obj, Method method) {
        this.method = method;
        this.target = obj;
    }

    @Override
    public final Object invoke(Class cls) throws IllegalAccessException, InvocationTargetException {
        checkClass(cls);
        return this.method.invoke(this.target, cls);
    }
}

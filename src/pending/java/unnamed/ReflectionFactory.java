/*
 * Creates instances by calling a stored static method through reflection.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectionFactory extends PathUtils {
    public final Method method;

    public ReflectionFactory(Method method) {

        this.method = method;
    }

    @Override
    public final Object createInstance(Class message) throws IllegalAccessException, InvocationTargetException {
        // checkInstantiable runs before the call. The method receives the class and Object.class,
        // and reflection exceptions propagate to the caller.
        PathUtils.checkInstantiable(message);
        Object result = method.invoke(null, message, Object.class);
        return result;
    }
}

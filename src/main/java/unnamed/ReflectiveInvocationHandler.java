/*
 * Forwards each call on a dynamic proxy to target by looking up a method with the same name and
 * parameter types on the proxied method's declaring class, loaded through ImageEditorHolder's
 * class loader, and invoking it reflectively.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveInvocationHandler implements InvocationHandler {
    public final ImageEditorHolder target;

    public ReflectiveInvocationHandler(ImageEditorHolder target) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args)
            throws Throwable {
        ClassLoader classLoader = ImageEditorHolder.class.getClassLoader();
        try {
            Class clazz =
                    Class.forName(method.getDeclaringClass().getName(),
                            true, classLoader);
            Class[] classes = method.getParameterTypes();
            // getDeclaredMethod finds only methods declared on that class itself, not inherited
            // ones.
            return clazz.getDeclaredMethod(method.getName(),
                    classes)
                    .invoke(target, args);
        } catch (InvocationTargetException targetException) {
            // Unwrapped so callers see the target's own exception rather than the reflection
            // wrapper.
            throw targetException.getTargetException();
        } catch (ReflectiveOperationException operationException) {
            String message =
                    "Reflection failed for method " + method;
            throw new RuntimeException(message,
                    operationException);
        }
    }
}

package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

// Answers every proxied call with the shared unit value.
public final class NullInvocationHandler implements InvocationHandler {
    /**
     * Method and arguments are ignored, so every call answers the same object.
     */
    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) {
        return UnitObject.instance;
    }
}

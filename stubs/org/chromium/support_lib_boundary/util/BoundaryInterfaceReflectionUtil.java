// Stand-in for androidx.webkit's boundary helper org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil
// (androidx.webkit is not served): the cast of a WebView provider's InvocationHandler to a boundary interface.
package org.chromium.support_lib_boundary.util;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class BoundaryInterfaceReflectionUtil {
    private BoundaryInterfaceReflectionUtil() {
    }

    /** A proxy of the given boundary interface that calls the handler; null for a null handler. */
    @SuppressWarnings("unchecked")
    public static <T> T castToSuppLibClass(Class<T> clazz, InvocationHandler invocationHandler) {
        if (invocationHandler == null) {
            return null;
        }
        return (T) Proxy.newProxyInstance(BoundaryInterfaceReflectionUtil.class.getClassLoader(), new Class<?>[]{clazz}, invocationHandler);
    }
}

/*
 * InvocationHandler that lets a Kotlin Function1 act as a single-method interface behind a dynamic
 * proxy. Mode 0 routes "accept" to the function and returns Unit, and any other mode routes "test"
 * and returns the function's Boolean. equals is identity on the proxy, hashCode and toString come
 * from the function or from this handler, and any other call throws UnsupportedOperationException.
 * Before the function runs, consumer is passed with each argument to
 * ClassCastChecks.checkParameter.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import kotlin.jvm.functions.Function1;

public final class ProxyHandler implements InvocationHandler {

    public int mode;
    public final RuntimeClass consumer;
    public final Function1 function;

    public ProxyHandler(RuntimeClass klass, Function1 func, int mode) {
        this.mode = mode;
        // getClass acts as a null check, so a null klass throws at construction.
        klass.getClass();
        // Both branches store the same fields; mode 1 additionally only re-assigns the mode it
        // already has.
        switch (mode) {
            case 1:
                this.mode = 1;
                klass.getClass();
                this.consumer = klass;
                this.function = func;
                return;
            default:
                this.consumer = klass;
                this.function = func;
                return;
        }
    }

    @Override
    public int hashCode() {
        // Only mode 1 takes the function's hash; every other mode uses the handler's identity
        // hash.
        if (this.mode == 1) {
            return this.function.hashCode();
        }
        return super.hashCode();
    }

    @Override
    public final Object invoke(Object object, Method method, Object[] arguments) {
        int mode = this.mode;
        Function1 function = this.function;
        RuntimeClass consumer = this.consumer;
        // Null proxy or method arguments throw here before any dispatch.
        object.getClass();
        method.getClass();
        switch (mode) {
            case 0: {
                // Proxies a single-argument consumer ("accept")
                Object result;
                // Needs exactly one argument; an "accept" call with no or extra arguments falls
                // through to the checks below and ends in the exception.
                if (ObjectsUtil.areStringsEqual(method.getName(), "accept") && arguments != null && arguments.length == 1) {
                    Object argument = arguments[0];
                    ClassCastChecks.checkParameter(consumer, argument);
                    function.invoke(argument);
                    result = UnitValue.INSTANCE;
                } else if (ObjectsUtil.areStringsEqual(method.getName(), "equals") && method.getReturnType().equals(Boolean.TYPE) && arguments != null && arguments.length == 1) {
                    // Identity only, so two proxies wrapping the same function are not equal.
                    result = object == arguments[0];
                } else if (ObjectsUtil.areStringsEqual(method.getName(), "hashCode") && method.getReturnType().equals(Integer.TYPE) && arguments == null) {
                    // Mode 0 hashes by the function, so proxies sharing a function hash alike even
                    // though equals is false.
                    result = function.hashCode();
                } else {
                    if (!ObjectsUtil.areStringsEqual(method.getName(), "toString") || !method.getReturnType().equals(String.class) || arguments != null) {
                        // The message shows the arguments array by its default toString, not its
                        // contents.
                        throw new UnsupportedOperationException("Unexpected method call object:" + object + ", method: " + method + ", args: " + arguments);
                    }
                    result = function.toString();
                }
                return result;
            }
            default: {
                // Proxies a single-argument predicate ("test")
                Object result;
                if (ObjectsUtil.areStringsEqual(method.getName(), "test") && method.getReturnType().equals(Boolean.TYPE) && arguments != null && arguments.length == 1) {
                    Object argument = arguments[0];
                    ClassCastChecks.checkParameter(consumer, argument);
                    // The function's result is cast to Boolean, so a non-Boolean return throws
                    // ClassCastException and a null return throws NullPointerException.
                    result = ((Boolean) function.invoke(argument)).booleanValue();
                } else if (ObjectsUtil.areStringsEqual(method.getName(), "equals") && method.getReturnType().equals(Boolean.TYPE) && arguments != null && arguments.length == 1) {
                    Object argument = arguments[0];
                    // In this mode equals(null) throws, because getClass is called on the
                    // argument.
                    argument.getClass();
                    result = object == argument;
                } else if (ObjectsUtil.areStringsEqual(method.getName(), "hashCode") && method.getReturnType().equals(Integer.TYPE) && arguments == null) {
                    // Goes through the handler's own hashCode: the function's hash in mode 1, the
                    // identity hash in any other mode.
                    result = this.hashCode();
                } else {
                    if (!ObjectsUtil.areStringsEqual(method.getName(), "toString") || !method.getReturnType().equals(String.class) || arguments != null) {
                        throw new UnsupportedOperationException("Unexpected method call object:" + object + ", method: " + method + ", args: " + arguments);
                    }
                    // Goes through the handler's toString: the function's text in mode 1, the
                    // default object text otherwise.
                    result = this.toString();
                }
                return result;
            }
        }
    }

    @Override
    public String toString() {
        if (this.mode != 1) {
            return super.toString();
        } else {
            return this.function.toString();
        }
    }
}

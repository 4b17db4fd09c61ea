/*
 * The constructor hides the first parameter type from the parent, and call rebuilds the full
 * argument array before invoking with a null target.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;

// Calls the method with a fixed first argument prepended to the given ones
public final class ReflectiveServiceCall extends ReflectiveCallable implements BoundCallable {
    public final Object receiver;

    public final boolean isSuspendFunction;

    public ReflectiveServiceCall(Method method, boolean isInstance, Object service) {
        // The parent gets false and only the parameter types after the first; the isInstance flag
        // is kept separately in isSuspendFunction.
        super(method, false, dropFirstParamType(method));
        this.isSuspendFunction = isInstance;
        this.receiver = service;
    }

    private static Type[] dropFirstParamType(Method method) {
        Type[] paramTypes = method.getGenericParameterTypes();
        paramTypes.getClass();
        // For a method taking (Service, String, int) this yields [String, int]; with zero or one
        // parameter it yields an empty array.
        return (Type[]) (paramTypes.length <= 1 ? new Type[0] :
                ArrayCopyUtil.copyRange(1, paramTypes.length, paramTypes));
    }

    @Override
    public final Object call(Object[] args) throws IllegalAccessException, InvocationTargetException {
        // A null args array throws NullPointerException before any check; checkArguments sees only
        // the caller's arguments.
        args.getClass();
        checkArguments(args);
        OpacitySeekListener argsList = new OpacitySeekListener(2);
        argsList.add(this.receiver);
        argsList.addSpread(args);
        ArrayList<Object> list = (ArrayList<Object>) argsList.list;
        // With args [a, b] the final array is [receiver, a, b].
        Object[] finalArgs = list.toArray(new Object[list.size()]);
        return invokeMethod(null, finalArgs);
    }
}

/*
 * Base for callables backed by a reflective `Method`. It stores the method's return class and the
 * given list of parameter types. It reports no member and never bound. `checkArguments` passes a
 * message built from the expected and provided counts to `throwIllegalArgument` whenever the
 * argument array's length differs from the parameter count.
 */
package unnamed;

import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.List;

public abstract class ReflectiveCallable2 implements CallableSignature {
    public final Method method;
    public final Class returnType;
    public final List parameterTypes;

    public ReflectiveCallable2(Method method, List paramTypes) {
        this.method = method;
        this.parameterTypes = paramTypes;
        this.returnType = method.getReturnType();
    }

    @Override
    public final List getParameterTypes() {
        return this.parameterTypes;
    }

    @Override
    public final Type getReturnType() {
        return this.returnType;
    }

    @Override
    public final Member getMember() {
        return null;
    }

    @Override
    public final boolean isBound() {
        return false;
    }

    public final void checkArguments(Object[] args) {
        if (this.parameterTypes.size() != args.length) {
            MultiFunctionAdapter.throwIllegalArgument(MessageBuilders.appendCountAndText(
                    new StringBuilder("Callable expects ").append(this.parameterTypes.size()).append(" arguments, but "),
                    args.length, " were provided."));
        }
    }
}

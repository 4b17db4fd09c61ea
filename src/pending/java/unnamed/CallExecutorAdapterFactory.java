/*
 * A Retrofit call adapter factory that handles HttpCall return types and hands their response type
 * and callback executor to a TypedHolder2.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;
import retrofit2.Retrofit;

public final class CallExecutorAdapterFactory extends CallAdapterFactory2 {
    public final Executor callbackExecutor;

    public CallExecutorAdapterFactory(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public final ResponseParser2 get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> rawType = AtomicHelper.getRawType(returnType);

        // Returning null tells Retrofit that this factory cannot adapt the type, so Retrofit tries
        // the next one.
        if (rawType != HttpCall.class) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            MultiFunctionAdapter.throwIllegalArgumentMessage(
                    "Call return type must be parameterized as Call<Foo> or Call<? extends Foo>"
            );
            return null;
        }
        // Upper bound of the first type argument, so Call<? extends Foo> gives Foo.
        final Type responseType = AtomicHelper.getParameterUpperBound(0, (ParameterizedType) returnType);
        // When the method carries SkipCallbackExecutor, null is passed instead of the factory's
        // executor.
        final Executor executor =
                AtomicHelper.isAnnotationPresent(annotations, SkipCallbackExecutor.class)
                        ? null
                        : callbackExecutor;

        return new TypedHolder2(12, responseType, executor, false);
    }
}

/*
 * Applies one method argument as the request body: the argument is converted with the given
 * converter, and the result is stored on the request builder.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Method;

public final class BodyParameterHandler extends ContinuationIntercept {
    public final RequestBodyConverter converter;
    public final Method method;
    public final int parameterIndex;

    public BodyParameterHandler(Method method, int i, RequestBodyConverter converter) {
        super(13);
        this.method = method;
        this.parameterIndex = i;
        this.converter = converter;
    }

    @Override
    public final void apply(ew5 requestBuilder, Object obj) {
        int i = this.parameterIndex;
        Method method = this.method;
        // Both a null argument and an IOException from the converter become a parameter error that
        // names the method and the parameter index.
        if (obj != null) {
            try {
                requestBuilder.body = (HttpRequestBody) this.converter.convert(obj);
            } catch (IOException e) {
                throw AtomicHelper.parameterError(method, e, i, "Unable to convert " + obj + " to RequestBody");
            }
        } else {
            throw AtomicHelper.parameterError(method, i, "Body parameter value must not be null.");
        }
    }
}

package unnamed;

import java.io.IOException;

/**
 * An HttpCall of a service method: it turns the raw response into the method's typed response.
 */
public abstract class ServiceCall implements HttpCall {

    @Override
    public abstract HttpCall clone();

    public abstract TypedValue2 parseResponse(HttpResponse rawResponse) throws IOException;
}

package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public abstract class CallAdapterFactory {
    public abstract RequestBodyConverter createAdapter(Type type, Annotation[] annotations, qy5 retrofit);

    /**
     * By default no adapter is given; subclasses may override this.
     */
    public RequestBodyConverter getDefaultAdapter(Type type) {
        return null;
    }
}

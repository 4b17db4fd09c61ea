/*
 * Abstract factory that returns a ResponseParser2 for a return type, its annotations and the
 * Retrofit instance.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import retrofit2.Retrofit;

public abstract class CallAdapterFactory2 {
  public abstract ResponseParser2 get(Type type, Annotation[] annotations, Retrofit retrofit);
}

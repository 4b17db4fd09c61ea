package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public abstract class CallAdapterFactory2 {
  /**
   * Implementations pick the parser from the declared return type and its annotations.
   */
  public abstract ResponseParser2 get(Type type, Annotation[] annotations, qy5 retrofit);
}

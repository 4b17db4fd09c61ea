/*
 * Runtime-visible annotation naming a serializer class, which defaults to KSerializer.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SerializedWith {
  public Class with() default kotlinx.serialization.KSerializer.class;
}

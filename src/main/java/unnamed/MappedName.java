/*
 * Runtime-retained annotation holding a name plus optional alternate names, readable by
 * reflection.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface MappedName {
    String value();

    String[] alternate() default {};
}

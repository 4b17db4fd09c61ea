/*
 * Annotation kept at runtime so reflection can read its single boolean encoded, false by default.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Encoded {
    boolean encoded() default false;
}

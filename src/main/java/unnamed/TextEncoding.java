/*
 * Runtime-visible annotation that names the text encoding to use, defaulting to binary.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 说明:声明所使用的编码,默认为 "binary"
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface TextEncoding{
    String encoding() default "binary";
}

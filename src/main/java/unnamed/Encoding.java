/*
 * Runtime-visible annotation that names an encoding as a string, defaulting to "binary" when none
 * is given.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Encoding {
    String encoding() default "binary";
}

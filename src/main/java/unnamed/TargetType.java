/*
 * Runtime-retained annotation that names a class through its with element, defaulting to
 * ValueSerializer.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TargetType {
    Class with() default ValueSerializer.class;
}

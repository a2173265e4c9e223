package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Kept at runtime so the lifecycle event can be read by reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface KeyAnnotation {
    LifecycleEvent value();
}

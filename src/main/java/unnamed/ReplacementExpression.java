/*
 * Runtime-visible annotation carrying a string value and a boolean option defaulting to false.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ReplacementExpression {
  String value();

  boolean allowUnsafeNonAsciiValues() default false;
}

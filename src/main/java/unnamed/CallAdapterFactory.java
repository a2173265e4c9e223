/*
 * Abstract factory base whose get method returns an xr0 for a return type, its annotations and a
 * tu6 instance; the two static helpers only delegate type inspection to kh0.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class CallAdapterFactory {
   public abstract xr0 get(Type returnType, Annotation[] annotations, tu6 retrofit);

   public static Type getParameterUpperBound(int index, ParameterizedType type) {
      return kh0.s0(index, type);
   }

   public static Class<?> getRawType(Type type) {
      return kh0.t0(type);
   }
}

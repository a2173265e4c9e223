/*
 * Defines, once at class load, an attribute key named ResponseAdapterAttributeKey typed by qt6,
 * plus a helper that writes a URL into a request through bw8.b.
 */
package unnamed;

import kotlin.reflect.KClass;
import kotlin.reflect.KType;

public abstract class ResponseAdapterAttributeKeys {
   public static final ux responseAdapterAttributeKey;

   static {
      KClass kotlinClass = qo6.a.getOrCreateKotlinClass(qt6.class);
      KType type = null;
      try {
         type = qo6.b(qt6.class);
      } catch (Throwable ignored) {
         // the type stays unknown when it cannot be resolved
      }
      // With a failed lookup, mu8 is built with a null KType and only the KClass.
      mu8 typeInfo = new mu8(kotlinClass, type);
      responseAdapterAttributeKey = new ux("ResponseAdapterAttributeKey", typeInfo);
   }

   public static final void applyUrl(tr3 request, String url) {
      // A null url fails here with a NullPointerException before the request is touched.
      url.getClass();
      bw8.b(request.a, url);
   }
}

/*
 * Wraps a Context so it can serve as a key in hashed collections, with equality and hash taken
 * only from the wrapped context.
 */
package unnamed;

import android.content.Context;

public final class ContextKey {
   public final Context context;

   public ContextKey(Context context) {
      this.context = context;
   }

   /**
    * The context must be non-null, since equals and hashCode call it directly; the same instance
    * is equal without any comparison.
    */
   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (this != other) {
         compare: {
            if (other instanceof ContextKey) {
               ContextKey otherKey = (ContextKey)other;
               if (this.context.equals(otherKey.context)) {
                  break compare;
               }
            }

            result = false;
            return result;
         }
      }

      result = true;
      return result;
   }

   @Override
   public final int hashCode() {
      return this.context.hashCode();
   }
}

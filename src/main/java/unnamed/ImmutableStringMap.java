/*
 * Wraps a HashMap in a read-only view and gives the wrapper value semantics: two instances are
 * equal, and hash alike, exactly when their entry maps are equal. EMPTY wraps an empty map.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ImmutableStringMap {
   public static final ImmutableStringMap EMPTY = new ImmutableStringMap(new HashMap());
   public final Map entries;

   public ImmutableStringMap(HashMap map) {
      // unmodifiableMap returns a view, not a copy, so later changes made through the passed
      // HashMap still show through entries.
      this.entries = Collections.unmodifiableMap(map);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ImmutableStringMap)) {
         return false;
      } else {
         ImmutableStringMap map = (ImmutableStringMap)other;
         return this.entries.equals(map.entries);
      }
   }

   @Override
   public final int hashCode() {
      return this.entries.hashCode();
   }
}

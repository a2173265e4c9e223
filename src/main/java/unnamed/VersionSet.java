/*
 * Value type wrapping an immutable set of versions. Equality compares only the sets, and hashCode
 * mixes the set with fixed constants, so equal sets hash alike.
 */
package unnamed;

import java.util.Objects;

public final class VersionSet {
   public final ImmutableHashSet versions;
   public static final VersionSet DEFAULT;

   public VersionSet(FlagBuilder builder) {
      this.versions = (ImmutableHashSet)builder.items;
   }

   @Override
   public final boolean equals(Object that) {
      boolean result;
      if (that instanceof VersionSet && this.versions.equals(((VersionSet)that).versions)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return Objects.hash(new Object[]{this.versions, null, null, true, true, true, true, true});
   }

   static {
      // DEFAULT holds exactly the versions 1 and 5; the second argument to fromArray matches the
      // array's length.
      FlagBuilder builder = new FlagBuilder(27, false);
      builder.items = ImmutableHashSet.fromArray(new Object[]{1, 5}, 2);

      DEFAULT = new VersionSet(builder);
   }
}

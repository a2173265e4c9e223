/*
 * Cache key that compares and hashes by three parts: the inherited key, an optional variant and a
 * url. Only the variant may be null; the key and url are dereferenced directly.
 */
package unnamed;

import java.util.Objects;

public final class CacheKey extends KeyedEntry {
   public final String url;
   public final String variant;

   public CacheKey(String key, String variant, String url) {
      super(key);
      this.variant = variant;
      this.url = url;
   }

   @Override
   public final int hashCode() {
      // The hash folds in the key, then the variant (0 when null), then the url, with multiplier
      // 31. This matches the three fields that equals compares.
      int result = HashCodes.combine(527, 31, this.key);
      String variant = this.variant;
      result = (result + (variant != null ? variant.hashCode() : 0)) * 31;
      // A null url throws here, and also in equals.
      return this.url.hashCode() + result;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && this.getClass() == other.getClass()) {
         CacheKey cacheKey = (CacheKey)other;
         return this.key.equals(cacheKey.key)
            && Objects.equals(this.variant, cacheKey.variant)
            && this.url.equals(cacheKey.url);
      } else {
         return false;
      }
   }

   @Override
   public final String toString() {
      // The variant is left out, so two keys that differ only by variant print the same.
      return this.key + ": url=" + this.url;
   }
}

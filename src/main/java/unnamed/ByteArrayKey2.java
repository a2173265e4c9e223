/*
 * Wraps a byte array as a map key that compares by content, with the hash computed once at
 * construction.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayKey2 {
   public final int hash;
   public final byte[] bytes;

   public ByteArrayKey2(byte[] bytes) {
      this.hash = CoreUtils.hashBytes(bytes);
      // The array is kept by reference, so changing it afterwards leaves the cached hash stale.
      this.bytes = bytes;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof ByteArrayKey2) {
         byte[] otherBytes = ((ByteArrayKey2)other).bytes;
         return Arrays.equals(this.bytes, otherBytes);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.hash;
   }
}

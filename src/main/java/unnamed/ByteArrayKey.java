/*
 * Key for hash-based lookups that pairs an int tag with a byte array. Two keys match only when
 * their tags are equal and Arrays.equals finds the same bytes in the same order.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayKey {
   public final byte[] bytes;
   public final int tag;

   public ByteArrayKey(byte[] bytes, int tag) {
      this.bytes = CoreUtils.copyBytes(bytes);
      this.tag = tag;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if(other instanceof ByteArrayKey) {
         ByteArrayKey key = (ByteArrayKey)other;
         if(key.tag == this.tag && Arrays.equals(this.bytes, key.bytes)) {
            result = true;
            return result;
         }
      }

      result = false;
      return result;
   }

   @Override
   public final int hashCode() {
      // Equal keys have the same tag and the same bytes, so XOR-ing the two values gives them the
      // same hash.
      return this.tag ^ CoreUtils.hashBytes(this.bytes);
   }
}

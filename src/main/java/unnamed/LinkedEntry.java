/*
 * Map entry with a fixed key and value that also has mutable prev, next and removed fields, which
 * none of its own methods read. Equality, hashing and text form use only key and value, and
 * setValue always rejects changes.
 */
package unnamed;

import java.util.Map;

public final class LinkedEntry implements Map.Entry, MappedMarker {
   public final Object key;
   public LinkedEntry next;
   public LinkedEntry prev;
   public boolean removed;
   public final Value value;

   public LinkedEntry(Key key, Value value) {
      this.key = key;
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if(this != other) {
         result = false;
         if(other instanceof LinkedEntry) {
            LinkedEntry entry = (LinkedEntry)other;
            if(Objects2.areEqual(this.key, entry.key)) {
               // Keys are compared through Objects2.areEqual, but values only by reference, so two
               // entries holding equal but distinct value objects are not equal.
               if(this.value == entry.value) {
                  result = true;
               }
            }
         }
      }

      return result;
   }

   @Override
   public final Object getKey() {
      return this.key;
   }

   @Override
   public final Object getValue() {
      return this.value;
   }

   @Override
   public final int hashCode() {
      Object key = this.key;
      int keyHash;
      if(key == null) {
         keyHash = 0;
      } else {
         keyHash = key.hashCode();
      }

      // A null key contributes 0. With key hash 2 and value hash 5 the result is 2*31 + 5 = 67.
      // The value must be non-null at this point.
      return keyHash * 31 + this.value.hashCode();
   }

   @Override
   public final Object setValue(Object newValue) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final String toString() {
      return "Entry(key=" + this.key + ", value=" + this.value + ')';
   }
}

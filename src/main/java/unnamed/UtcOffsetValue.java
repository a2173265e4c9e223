/*
 * Wraps a java.time ZoneOffset as a serializable value handled by UtcOffsetSerializer, with a
 * shared UTC constant. Equality, hashing and text all come from the wrapped offset.
 */
package unnamed;

import java.io.Serializable;
import java.time.ZoneOffset;
import java.util.Objects;

@SerializableWith(with = UtcOffsetSerializer.class)
public final class UtcOffsetValue implements Serializable {
   public static final UtcOffsetValueCompanion Companion = new UtcOffsetValueCompanion();
   public static final UtcOffsetValue UTC = new UtcOffsetValue(Objects.requireNonNull(ZoneOffset.UTC));
   public final ZoneOffset offset;

   public UtcOffsetValue(ZoneOffset offset) {
      super();
      this.offset = offset;
   }

   @Override
   public boolean equals(Object other) {
      // Two values are equal when their offsets compare equal through Objects2.equal.
      return other instanceof UtcOffsetValue
         && Objects2.equal(this.offset, ((UtcOffsetValue)other).offset);
   }

   @Override
   public int hashCode() {
      return this.offset.hashCode();
   }

   @Override
   public String toString() {
      // ZoneOffset text is its id, e.g. "Z" for UTC or "+02:00".
      String text = this.offset.toString();
      return text;
   }
}

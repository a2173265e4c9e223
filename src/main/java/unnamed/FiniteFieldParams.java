/*
 * Describes a field parameter set and encodes it as a sequence of kind, fieldDegree, three octet
 * strings and a hash identifier, in that order. decodeField parses encodedBytes as a 4-byte
 * little-endian polynomial, checks it has no factor in common with the tested polynomials, and
 * returns it with its degree.
 */
package unnamed;

/**
 * Parameter set encoded as a sequence of two integers, three byte strings and a hash identifier.
 */
public final class FiniteFieldParams extends ShapeRequestBase {
   public int fieldDegree;
   public byte[] encodedBytes;
   public byte[] polyBytes;
   public int kind;
   public byte[] tailBytes;
   public HashIdentifier hashField;

   @Override
   public final ResultNode toPrimitive() {
      EncodableVector vector = new EncodableVector();
      vector.add(new IntegerPrimitive(this.kind));
      vector.add(new IntegerPrimitive(this.fieldDegree));
      vector.add(new OctetStringPrimitive(this.encodedBytes, 0));
      vector.add(new OctetStringPrimitive(this.polyBytes, 0));
      vector.add(new OctetStringPrimitive(this.tailBytes, 0));
      vector.add(this.hashField);
      SequencePrimitive sequence = new SequencePrimitive(vector, false);
      // Every call builds a fresh sequence, so changes to the fields show up in the next encoding.
      sequence.encodedLength = -1;
      return sequence;
   }

   public final BinaryField decodeField() {
      byte[] encoded = this.encodedBytes;
      BinaryField fieldOrder = new BinaryField();
      fieldOrder.degree = 0;
      // Any length other than exactly 4 is rejected; illegalArgument is called and null returned
      // if that call comes back.
      if (encoded.length != 4) {
         CoroutineErrors.illegalArgument("byte array is not an encoded finite field");
         return null;
      }
      // 4-byte little-endian field polynomial
      int polynomial = (encoded[0] & 0xFF)
          | ((encoded[1] & 0xFF) << 8)
          | ((encoded[2] & 0xFF) << 16)
          | ((encoded[3] & 0xFF) << 24);
      fieldOrder.polynomial = polynomial;
      if (polynomial == 0) {
         CoroutineErrors.illegalArgument("byte array is not an encoded finite field");
         return null;
      }
      // Only half the degree needs testing, e.g. a degree of 5 gives 2 rounds.
      int rounds = CursorUtil.degreeOf(polynomial) >>> 1;
      int power = 2;
      // Rejects polynomials that share a factor with x^(2^i) + x.
      for (int i = 0; i < rounds; i++) {
         power = CursorUtil.multiplyMod(power, power, polynomial);
         int remainder = power ^ 2;
         int next;
         // Euclid's loop: when divisor reaches 0, remainder holds the last nonzero divisor, the
         // common factor of power ^ 2 and the polynomial.
         for (int divisor = polynomial; divisor != 0; divisor = next) {
            next = CursorUtil.remainderOf(remainder, divisor);
            remainder = divisor;
         }

         if (remainder != 1) {
            CoroutineErrors.illegalArgument("byte array is not an encoded finite field");
            return null;
         }
      }

      // degree stays 0 until every round passes, so it is only set on a returned result.
      fieldOrder.degree = CursorUtil.degreeOf(fieldOrder.polynomial);
      return fieldOrder;
   }
}

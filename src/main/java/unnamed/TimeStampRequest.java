/*
 * ASN.1 structure made of a version integer and a message imprint. It is built either from a
 * parsed sequence, reading its first two elements by position, or from an imprint with version 0.
 * It encodes back to a DER sequence of those two elements.
 */
package unnamed;

public final class TimeStampRequest extends ShapeRequestBase {
   public final AsnInteger version;
   public final MessageImprintInfo messageImprint;

   public TimeStampRequest(AsnSequence sequence) {
      this.version = AsnInteger.fromObject(sequence.getObjectAt(0));
      this.messageImprint = MessageImprintInfo.fromObject(sequence.getObjectAt(1));
   }

   public static final TimeStampRequest getInstance(Object obj) {
      // Existing instances are returned as is, null maps to null, and anything else is parsed as a
      // sequence.
      if (obj instanceof TimeStampRequest) {
         return (TimeStampRequest)obj;
      } else {
         return obj != null ? new TimeStampRequest(AsnSequence.fromObject(obj)) : null;
      }
   }

   @Override
   public final ResultNode toPrimitive() {
      EncodableVector vector = new EncodableVector();
      vector.add(this.version);
      vector.add(this.messageImprint);
      DerSequence sequence = new DerSequence(vector, false);
      sequence.contentsLength = -1;
      return sequence;
   }

   public TimeStampRequest(MessageImprintInfo messageImprint) {
      this.version = new AsnInteger(0L);
      this.messageImprint = messageImprint;
   }
}

/*
 * Base for types that describe themselves through toPrimitive: equality, hashing and both byte
 * encodings are derived from that one tree. getEncoded writes it with PrimitiveOutputStream and
 * getEncodedRaw with DefiniteOutputStream. Each call rebuilds the tree, so results follow the
 * current field values.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public abstract class ShapeRequestBase implements Encodable, ByteEncodable {
   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof Encodable)) {
         return false;
      } else {
         // Any Encodable can compare equal, not only subclasses of this type, when the two trees
         // match.
         return this.toPrimitive().sameAs(((Encodable)obj).toPrimitive());
      }
   }

   @Override
   public final byte[] getEncoded() throws IOException {
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      ResultNode primitive = this.toPrimitive();
      primitive.getClass();
      new PrimitiveOutputStream(stream).writePrimitive(primitive);
      byte[] encoded = stream.toByteArray();

      return encoded;
   }

   @Override
   public abstract ResultNode toPrimitive();

   @Override
   public int hashCode() {
      ResultNode primitive = this.toPrimitive();
      // Hashing the same tree that equals compares keeps equal objects on equal hashes.
      return primitive.hashCode();
   }

   public final byte[] getEncodedRaw() throws IOException {
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      ResultNode primitive = this.toPrimitive();
      primitive.getClass();
      new DefiniteOutputStream(stream).writePrimitive(primitive);
      byte[] encoded = stream.toByteArray();

      return encoded;
   }
}

/*
 * Presents SPHINCS-256 key material as a java.security PrivateKey. Equality needs a matching
 * public key identifier and equal key bytes, and the hash mixes the same two inputs. Encoding
 * builds PKCS#8 key info from the key data and attributes.
 */
package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

public final class SphincsPrivateKey2 implements PrivateKey, Key {
   /**
    * Transient, so default Java serialization skips these fields.
    */
   public transient SphincsKeyParams keyData;
   public transient AttributeSet keyParameters;
   public transient ObjectIdentifier publicKeyData;

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      if (other instanceof SphincsPrivateKey2) {
         SphincsPrivateKey2 otherKey = (SphincsPrivateKey2) other;
         if (publicKeyData.equalsIdentifier(otherKey.publicKeyData) && Arrays.equals(CoreUtils.copyBytes(keyData.keyBytes), CoreUtils.copyBytes(otherKey.keyData.keyBytes))) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final String getAlgorithm() {
      return "SPHINCS-256";
   }

   @Override
   public final byte[] getEncoded() {
      try {
         NamedOption params = keyData;
         String label = params.label;
         return TextFactory.createKeyInfo(params, keyParameters).getEncoded();
      } catch (IOException e) {
         // An encoding failure yields null instead of an exception.
         return null;
      }
   }

   @Override
   public final String getFormat() {
      return "PKCS#8";
   }

   @Override
   public final int hashCode() {
      int identifierHash = CoreUtils.hashBytes(publicKeyData.contents);
      // The key-byte hash times 37, plus the identifier hash.
      return CoreUtils.hashBytes(CoreUtils.copyBytes(keyData.keyBytes)) * 37 + identifierHash;
   }
}

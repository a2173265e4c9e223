/*
 * Represents an XMSS^MT private key as a java.security.PrivateKey, with its key material,
 * parameter identifier and algorithm reference held in transient fields. Equality and hashing both
 * combine the parameters with the key bytes, and getEncoded builds a PKCS#8 encoding through
 * TextFactory.
 */
package unnamed;

import java.io.IOException;
import java.security.PrivateKey;
import java.util.Arrays;

public final class XmssMtPrivateKey implements PrivateKey {
   public transient KeyMaterial keyData;
   public transient ObjectIdentifier params;
   public transient AlgorithmRef algorithmId;

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else {
         if (other instanceof XmssMtPrivateKey) {
            XmssMtPrivateKey key = (XmssMtPrivateKey)other;
            // Two keys are equal only when params.sameAs agrees and both key materials serialize
            // to identical byte arrays; an object of any other type is never equal.
            if (this.params.sameAs(key.params) && Arrays.equals(this.keyData.toByteArray(), key.keyData.toByteArray())) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public String getAlgorithm() {
      return "XMSSMT";
   }

   @Override
   public byte[] getEncoded() {
      try {
         // An IOException while encoding yields null rather than an exception, so callers must
         // handle a null result.
         byte[] encoded = TextFactory.createKeyParameters(this.keyData, this.algorithmId).getEncoded();
         return encoded;
      } catch (IOException e) {
         return null;
      }
   }

   @Override
   public String getFormat() {
      return "PKCS#8";
   }

   @Override
   public int hashCode() {
      int paramsHash = CoreUtils.hashBytes(this.params.contents);
      // The hash of the key bytes is multiplied by 37 and the hash of the parameter contents is
      // added to it.
      return CoreUtils.hashBytes(this.keyData.toByteArray()) * 37 + paramsHash;
   }
}

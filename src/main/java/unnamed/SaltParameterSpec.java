/*
 * Algorithm parameter wrapping a byte array that is passed through CoreUtils.copyBytes; EMPTY
 * holds a zero-length array.
 */
package unnamed;

import java.security.spec.AlgorithmParameterSpec;

public final class SaltParameterSpec implements AlgorithmParameterSpec {
   public static final SaltParameterSpec EMPTY = new SaltParameterSpec(new byte[0]);
   public final byte[] bytes;

   public SaltParameterSpec(byte[] bytes) {
      this.bytes = CoreUtils.copyBytes(bytes);
   }
}

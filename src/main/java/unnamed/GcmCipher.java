/*
 * Decrypts and encrypts record packets with a GCM cipher whose algorithm name comes from the
 * cipher suite. Each direction keeps its own record counter, which goes into 13 bytes of
 * additional data. Keys and fixed IVs are sliced from one key block: encryption uses the first
 * cipher key and first fixed IV, decryption the second fixed IV and the key TlsKeys.serverKey
 * returns.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class GcmCipher implements RecordCipher {
   /**
    * Index of the next record in each direction; both start at 0 and go into the additional data,
    * so GCM authentication fails if they drift from the peer's count.
    */
   public long inputCounter;
   public long outputCounter;
   public final CipherSuite params;
   /**
    * Key block holding two MAC keys, then two cipher keys, then two fixed IVs.
    */
   public final byte[] key;

   public GcmCipher(CipherSuite params, byte[] key) {
      this.params = params;
      this.key = key;
   }

   @Override
   public final TlsRecord decrypt(TlsRecord message) throws InvalidAlgorithmParameterException, InvalidKeyException,
           NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException,
           ShortBufferException {
      ByteSource source = message.packet;
      long remaining = SourceUtils.remaining(source);
      long explicitNonce = source.readLong();
      TlsRecordType messageType = message.type;
      int packetLength = (int) remaining;
      // The counter advances before any check, so a record that fails later still uses up its
      // index.
      long recordIndex = this.inputCounter++;
      CipherSuite suite = this.params;
      Cipher cipher = Cipher.getInstance(suite.jdkCipherName);

      byte[] keyMaterial = this.key;
      SecretKeySpec spec = TlsKeys.serverKey(suite, keyMaterial);
      int macSize = suite.macStrength * 2;
      int keysEnd = suite.keyStrength * 2 + macSize;
      int fixedIvLength = suite.fixedIvLength;
      // Second fixed IV slot. Example: macStrength 0, keyStrength 16 and fixedIvLength 4 give
      // keysEnd 32, so bytes 36 to 40 are taken.
      byte[] fixedIv = ArrayUtils.copyOfRange(keysEnd + fixedIvLength, fixedIvLength * 2 + keysEnd, keyMaterial);
      int ivLength = suite.ivLength;
      // The fixed IV is zero-padded to ivLength and the explicit nonce then fills the rest; with
      // ivLength 12 it lands in bytes 4 to 12.
      byte[] iv = Arrays.copyOf(fixedIv, ivLength);
      bytesAt: {
         ByteWriter.putLong(explicitNonce, iv, fixedIvLength);
      }
      int tagLength = suite.tagLength;
      // Mode 2 is Cipher.DECRYPT_MODE; the tag length is given in bits, so 16 bytes becomes 128.
      cipher.init(2, spec, new GCMParameterSpec(tagLength * 8, iv));

      // the packet also carries the explicit nonce and the authentication tag
      int contentSize = packetLength - (ivLength - fixedIvLength) - tagLength;
      // packetLength was measured before the 8-byte explicit nonce was read. Example: 100 bytes
      // with ivLength 12, fixedIvLength 4 and tagLength 16 leave 100 - 8 - 16 = 76 content bytes,
      // which must fit the two bytes they take in the additional data.
      if (contentSize >= 65536) {
         ExceptionThrowers.throwIllegalState(StringFormatUtils.prefixed(contentSize, "Content size should fit in 2 bytes, actual: "));
         return null;
      }

      // Layout: the 8-byte record index, the record type code, two bytes of 3, then the content
      // size.
      byte[] aad = new byte[13];
      ByteWriter.putLong(recordIndex, aad, 0);
      aad[8] = (byte)messageType.code;
      aad[9] = 3;
      aad[10] = 3;
      ByteWriter.putContentSize(aad, (short)contentSize);

      cipher.updateAAD(aad);
      OkBuffer output = CipherLoops.cipherLoop(source, cipher, new SwitchFunction(26));
      return new TlsRecord(messageType, message.version, output);
   }

   @Override
   public final TlsRecord encrypt(TlsRecord message) {
      try {
         TlsRecordType type = message.type;
         ByteSource source = message.packet;
         int len = (int) SourceUtils.remaining(source);
         long recordIndex = this.outputCounter;
         CipherSuite suite = this.params;
         Cipher cipher = Cipher.getInstance(suite.jdkCipherName);

         byte[] keyLabel = TlsKeys.keyLabel;
         int macStrength = suite.macStrength;
         int keyStrength = suite.keyStrength;
         String algorithm = StringUtils.substringBefore(suite.jdkCipherName, "/");
         byte[] keyMaterial = this.key;
         // The first cipher key starts right after the two MAC keys, at macStrength * 2, and is
         // keyStrength bytes long.
         SecretKeySpec spec = new SecretKeySpec(keyMaterial, macStrength * 2, keyStrength, algorithm);
         int ivStart = keyStrength * 2 + macStrength * 2;
         int fixedIvLength = suite.fixedIvLength;
         byte[] iv = Arrays.copyOf(ArrayUtils.copyOfRange(ivStart, ivStart + fixedIvLength, keyMaterial), suite.ivLength);
         ByteWriter.putLong(recordIndex, iv, fixedIvLength);
         int tagBits = suite.tagLength * 8;
         cipher.init(1, spec, new GCMParameterSpec(tagBits, iv));

         byte[] aad = new byte[13];
         ByteWriter.putLong(recordIndex, aad, 0);
         aad[8] = (byte)type.code;
         aad[9] = 3;
         aad[10] = 3;
         ByteWriter.putContentSize(aad, (short)len);
         cipher.updateAAD(aad);
         long nonce = this.outputCounter;
         OkBuffer output = CipherLoops.cipherLoop(source, cipher, new LongParamLambda(nonce, 6));
         // The counter advances only after the whole record is processed, so a failure leaves the
         // same index for the next call.
         this.outputCounter += 1L;
         return new TlsRecord(type, output);
      } catch (Throwable error) {
         throw sneakyThrow(error);
      }
   }

   // rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

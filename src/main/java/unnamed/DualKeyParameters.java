/*
 * Key parameters that keep an encoded key in two byte arrays and pass false to TypedHolder. One
 * constructor splits a single encoding at byte 32; the other takes the two parts as given.
 */
package unnamed;

public final class DualKeyParameters extends TypedHolder {
  /* First 32 bytes of the encoded key */
  public final byte[] firstPart;
  /* Remaining bytes of the encoded key */
  public final byte[] secondPart;

  public DualKeyParameters(DualKeyBase sha2Kind, byte[] publicKeyBytes) {
    super(sha2Kind, false);
    firstPart = CoreUtils.copyOfRange(
      0,
      32, publicKeyBytes);
    secondPart = CoreUtils.copyOfRange(32, publicKeyBytes.length, publicKeyBytes);
  }

  public DualKeyParameters(DualKeyBase sha2Kind, byte[] firstPart, byte[] secondPart) {
    super(sha2Kind, false);
    this.firstPart = CoreUtils.copyBytes(firstPart);
    this.secondPart = CoreUtils.copyBytes(secondPart);
  }
}

/*
 * Splits a key encoding of exactly four field-size chunks into two pairs of byte arrays: chunks
 * one and two form publicPoint, chunks three and four form secondaryPoint.
 */
package unnamed;

public final class EncodedPrivateKey2
  extends TypedHolder
{
  public final ByteArrayPair publicPoint;
  public final ByteArrayPair secondaryPoint;
  
  public EncodedPrivateKey2(KeyParams paramKeyParams, byte[] paramArrayOfByte)
  {
    super(paramKeyParams, true);
    int i = paramKeyParams.curve.fieldSize();
    // A field size of 32 requires exactly 128 bytes; any other length reports an error and then
    // throws.
    if (paramArrayOfByte.length != i * 4)
    {
      CoroutineErrors.reportError("private key encoding does not match parameters");
      throw null;
    }
    this.publicPoint = new ByteArrayPair(CoreUtils.copyOfRange(0, i, paramArrayOfByte), CoreUtils.copyOfRange(i, i * 2, paramArrayOfByte));
    this.secondaryPoint = new ByteArrayPair(CoreUtils.copyOfRange(i * 2, i * 3, paramArrayOfByte), CoreUtils.copyOfRange(i * 3, i * 4, paramArrayOfByte));
  }
}

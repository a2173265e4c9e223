/*
 * Exposes the first length bytes of a backing array as a byte sequence. The constructor fixes the
 * length once, byteAt checks each index against it, unsafeByteAt reads without a check, and size
 * reports the bound.
 */
package unnamed;

public final class ByteArraySlice extends ByteSequenceBase
{
  public final int length;
  
  public ByteArraySlice(byte[] paramArrayOfByte, int paramInt)
  {
    super(paramArrayOfByte);
    checkRange(0, paramInt, paramArrayOfByte.length);
    this.length = paramInt;
  }
  
  @Override
  public final byte byteAt(int paramInt)
  {
    int i = this.length;
    // One sign test covers both bounds: length - (index + 1) is negative when index >= length, and
    // OR-ing in index makes the result negative when index < 0; with length 4, index 4 gives -1
    // and index -2 also gives a negative value.
    if ((i - (paramInt + 1) | paramInt) < 0)
    {
      if (paramInt < 0)
      {
        StringBuilder localStringBuilder = new StringBuilder(String.valueOf(paramInt).length() + 11);
        throw new ArrayIndexOutOfBoundsException(CodeUtil.appendIntAndString(paramInt, "Index < 0: ", localStringBuilder));
      }
      StringBuilder localStringBuilder = new StringBuilder(String.valueOf(paramInt).length() + 18 + String.valueOf(i).length());
      throw new ArrayIndexOutOfBoundsException(localStringBuilder.append("Index > length: ").append(paramInt).append(", ").append(i).toString());
    }
    return this.bytes[paramInt];
  }
  
  @Override
  public final byte unsafeByteAt(int paramInt)
  {
    return this.bytes[paramInt];
  }
  
  @Override
  public final int size()
  {
    return this.length;
  }
}

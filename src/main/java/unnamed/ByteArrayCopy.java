/*
 * Holds its own copy of a byte array range, so later writes to the source array never change data.
 */
package unnamed;

public class ByteArrayCopy implements ByteSource2 {
  public final byte[] data;

  public ByteArrayCopy(final byte[] data, final int offset, final int length) {
    this.data = new byte[length];
    System.arraycopy(data, offset, this.data, 0, length);
  }

  public ByteArrayCopy(final byte[] data) {
    this(data, 0, data.length);
  }
}

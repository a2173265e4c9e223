/*
 * Reads an encoded stream into a PaddedBytes object that holds all the bytes and the pad-bit
 * count. openStream and readAll each wrap the source in a fresh SegmentedInputStream, and only the
 * one from openStream is kept for padBits.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class StreamSource implements EncodedStreamParser
{
  public final EncodedStreamReader source;
  
  public SegmentedInputStream reader;
  
  public StreamSource(EncodedStreamReader source)
  {
    this.source = source;
  }
  
  @Override
  public EncodedObject toEncodedObject() {
    try {
      // The byte copy can throw IOException without declaring it.
      if (false) {
        throw (IOException) null;
      }
      return loadObject();
    }
    catch (IOException e) {
      // Failures are reported through CoroutineErrors.raise with the exception's message, and null
      // is returned if raise returns.
      CoroutineErrors.raise("IOException converting stream to byte array: ", e.getMessage(), e);
    }return null;
  }
  
  
  @Override
  public InputStream openStream()
  {
    reader = new SegmentedInputStream(source);
    return reader;
  }
  
  @Override
  public int padBits()
  {
    // Requires openStream to be called first; before that, reader is null and this throws
    // NullPointerException.
    return reader.padBits;
  }
  
  @Override
  public EncodedObject loadObject()
  {
    return readAll(source);
  }
  
  public static PaddedBytes readAll(EncodedStreamReader is) { SegmentedInputStream isr = new SegmentedInputStream(is);
    byte[] bytes = AtomicHelper.readAll(isr);
    return new PaddedBytes(bytes, isr.padBits);
  }
}

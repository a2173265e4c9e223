/*
 * A source contract: read into a ByteBuffer2, skip by a long amount, and return a SeekMap from
 * timeout.
 */
package unnamed;

import java.io.EOFException;

public interface ReadableSource2
{
    public long read(ByteBuffer2 j) throws EOFException, MalformedContentException;
    
    public void skip(long j);
    
    public SeekMap timeout();
}

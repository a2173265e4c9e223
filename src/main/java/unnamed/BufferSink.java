/*
 * Declares a byte sink over a Buffer2. Its write methods return a sink so calls can be chained,
 * and it is also a WritableByteChannel.
 */
package unnamed;

import java.nio.channels.WritableByteChannel;

public interface BufferSink extends DataSink, WritableByteChannel {
    BufferSink write(int count, byte[] bytes);

    @Override
    void flush();

    Buffer2 getBuffer();

    BufferSink writeUtf8(String string);

    BufferSink write(ByteString2 byteString);

    BufferSink write(byte[] source);

    BufferSink writeByte(int b);

    BufferSink writeInt(int i);

    BufferSink writeShort(int s);
}

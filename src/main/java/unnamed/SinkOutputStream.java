/*
 * Exposes a StreamSink as a java.io.OutputStream, asking closedCheck before each write and flush.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class SinkOutputStream extends OutputStream {
    public final Function0 closedCheck;
    public final StreamSink sink;

    public SinkOutputStream(Function0 closedCheck, StreamSink sink) {
        this.closedCheck = closedCheck;
        this.sink = sink;
    }

    @Override
    public final void close() {
        // close goes straight to the sink without consulting closedCheck.
        this.sink.close();
    }

    @Override
    public final void flush() throws IOException {
        // Flushing a closed sink is a silent no-op, whereas writes throw.
        if (!((Boolean) this.closedCheck.invoke()).booleanValue()) {
            this.sink.flush();
        }
    }

    @Override
    public final String toString() {
        return this.sink + ".asOutputStream()";
    }

    @Override
    public final void write(byte[] bytes, int offset, int length) {
        if (((Boolean) this.closedCheck.invoke()).booleanValue()) {
            ExceptionThrowers.throwIOException("Underlying sink is closed.");
        } else {
            StreamSink sink = this.sink;
            // buffer.write takes an end index, so offset 4 and length 10 become the range 4 to 14;
            // emit is called after every write.
            sink.buffer.write(bytes, offset, offset + length);
            sink.emit();
        }
    }

    @Override
    public final void write(int value) {
        if (((Boolean) this.closedCheck.invoke()).booleanValue()) {
            ExceptionThrowers.throwIOException("Underlying sink is closed.");
        } else {
            StreamSink sink = this.sink;
            // Only the low 8 bits are kept: 0x1FF is written as 0xFF.
            sink.buffer.writeByte((byte) value);
            sink.emit();
        }
    }
}

/*
 * Collects the bytes of one selected unit. start arms the buffer when its argument equals offset,
 * write appends data while it is armed, and consume trims the tail and marks the unit ended.
 */
package unnamed;

import java.util.Arrays;

public final class SegmentBuffer {
    public int offset;
    public int position;
    public boolean pending;
    public boolean ended;
    public Object buffer;

    public SegmentBuffer(int offset) {
        this.offset = offset;
        // The first three bytes are a fixed prefix with index 2 set to 1; start resets position to
        // 3 so that written data follows the prefix.
        byte[] buffer = new byte[131];
        this.buffer = buffer;
        buffer[2] = 1;
    }

    public void write(int readPosition, int writePosition, byte[] readBuffer) {
        if (!this.pending) {
            return;
        }
        int writeLength = writePosition - readPosition;
        byte[] data = (byte[]) this.buffer;
        // Grows to twice the needed size: writing 200 bytes at position 3 into the 131-byte array
        // yields a 406-byte array.
        if (data.length < this.position + writeLength) {
            this.buffer = Arrays.copyOf(data, (this.position + writeLength) * 2);
        }
        System.arraycopy(readBuffer, readPosition, (byte[]) this.buffer, this.position, writeLength);
        this.position += writeLength;
    }

    public boolean consume(int readPosition) {
        if (!this.pending) {
            return false;
        }
        // Removes the last readPosition bytes from the collected length; when the buffer is not
        // armed, the method returns false and changes nothing.
        this.position -= readPosition;
        this.pending = false;
        this.ended = true;
        return true;
    }

    public void advance(int readPosition) {
        this.pending = readPosition > 0 | this.pending;
        this.offset += readPosition;
    }

    public void reset() {
        this.pending = false;
        this.ended = false;
    }

    public void start(int i) {
        boolean matches = false;
        Checks.checkState(!this.pending);
        if (i == this.offset) {
            matches = true;
        }
        this.pending = matches;
        if (matches) {
            this.position = 3;
            this.ended = false;
        }
    }

    public SegmentBuffer(SegmentPayload payload) {
        this.buffer = payload;
    }
}

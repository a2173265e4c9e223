/*
 * Searches a byte stream in peek mode for frame headers whose first two bytes, read big-endian,
 * equal tag. It hands each match to FrameHeaderReader, which records a position value in the
 * shared state holder. seek runs two such searches back to back and compares the two values with
 * the target to choose among three SeekResult outcomes. Only peek positions move during the scan;
 * findTag also relies on input.getPosition to rewind after each candidate.
 */
package unnamed;

import java.nio.ByteOrder;

public final class TagScanner implements SeekScanner {

    public final OpusHeader settings;

    public final int tag;

    public final PositionHolder state;

    public TagScanner(OpusHeader settings, int tag) {
        this.settings = settings;
        this.tag = tag;
        state = new PositionHolder(0);
    }

    /**
     * Peeks forward to the next frame header carrying the tag and returns its position value,
     * or the stream total when the end is reached first.
     */
    public final long findTag(ByteBuffer2 input) {
        PositionHolder holder;
        OpusHeader header;
        while (true) {
            long peekPosition = input.getPeekPosition();
            // The scan stops 6 bytes before the end of the input.
            long limit = input.getLength() - 6L;
            holder = state;
            header = this.settings;
            if (peekPosition >= limit) {
                break;
            }
            long framePosition = input.getPeekPosition();
            // 17 bytes: the 2 marker bytes plus up to 15 more for the header reader.
            ParsableBytes scratch = new ParsableBytes(17);
            byte[] data = scratch.data;
            int i = 0;
            input.peekFully(0, 2, data);
            // Two bytes read big-endian, e.g. 0xFF then 0xF8 give 0xFFF8.
            char marker = scratch.peekChar(0, ByteOrder.BIG_ENDIAN);
            int tag = this.tag;
            if (marker == tag) {
                byte[] buffer = scratch.data;
                int read;
                // Peeks up to 15 more bytes after the marker and stops early when peek returns -1
                // at end of input.
                for (; i < 15; i += read) {
                    read = input.peek(2 + i, 15 - i, buffer);
                    if (read == -1) {
                        break;
                    }
                }
                // The limit covers the 2 marker bytes plus however many extra bytes were read, so
                // a short read near the end still parses within bounds.
                i += 2;
                scratch.setLimit(i);
                // Rewinds the peek to the candidate start so a match leaves it pointing at the
                // frame rather than past it.
                input.resetPeekPosition();
                input.advancePeekPosition((int) (framePosition - input.getPosition()));
                // i now serves as the found flag, 1 on a valid header.
                i = FrameHeaderReader.readFrameHeader(scratch, header, tag, holder) ? 1 : 0;
            } else {
                input.resetPeekPosition();
                input.advancePeekPosition((int) (framePosition - input.getPosition()));
            }
            if (i != 0) {
                break;
            }
            // No valid header here; try the next byte offset.
            input.advancePeekPosition(1);
        }
        // When the scan ran out, the peek is moved to the end and the header's totalSamples stands
        // in for the value.
        if (input.getPeekPosition() >= input.getLength() - 6L) {
            input.advancePeekPosition((int) (input.getLength() - input.getPeekPosition()));
            return header.totalSamples;
        }
        return holder.value;
    }

    /**
     * Saves the read position, reads the value of the next frame, skips at least max(6,
     * minFrameSize) bytes, and reads the value of the following frame. Example: values 1000 and
     * 2000 with target 1500 give result 0 at the first frame's peek position; target 2500 gives -2
     * with 2000; target 500 gives -1 with 1000 and the saved position.
     */
    @Override
    public final SeekResult seek(ByteBuffer2 input, long timeUs) {
        long position = input.getPosition();
        long before = findTag(input);
        long beforePeek = input.getPeekPosition();
        input.advancePeekPosition(Math.max(6, settings.minFrameSize));
        long after = findTag(input);
        long afterPeek = input.getPeekPosition();
        if (before <= timeUs && after > timeUs) {
            return new SeekResult(0, -9223372036854775807L, beforePeek);
        }
        if (after <= timeUs) {
            return new SeekResult(-2, after, afterPeek);
        }
        return new SeekResult(-1, before, position);
    }
}

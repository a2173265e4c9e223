/*
 * Segments form a circular doubly linked list over fixed 8192-byte arrays, with readable bytes
 * lying between pos and limit. pop and append relink a segment's neighbours. share hands out a
 * non-owner view of the same array. writeTo moves bytes from this segment's front onto a sink's
 * end, first shifting the sink's bytes to index 0 when its tail lacks room.
 */
package unnamed;

public final class BufferSegment {
    public final byte[] data;
    public int limit;
    public BufferSegment next;
    public final boolean owner;
    public int pos;
    public BufferSegment prev;
    /**
     * Set by share(); a shared sink that lacks tail room is rejected rather than compacted,
     * because the view reads the same array.
     */
    public boolean shared;

    public BufferSegment() {
        this.data = new byte[8192];
        this.owner = true;
        this.shared = false;
    }

    public final BufferSegment pop() {
        BufferSegment segment = this.next;
        // A segment whose next is itself was the only one in the ring, so null is returned rather
        // than the segment itself.
        BufferSegment result = segment == this ? null : segment;
        BufferSegment prev = this.prev;
        // Each getClass call throws NullPointerException if the segment is not linked.
        prev.getClass();
        prev.next = this.next;
        BufferSegment next = this.next;
        next.getClass();
        next.prev = this.prev;
        this.next = null;
        this.prev = null;
        return result;
    }

    public final void append(BufferSegment segment) {
        segment.getClass();
        segment.prev = this;
        segment.next = this.next;
        BufferSegment next = this.next;
        next.getClass();
        next.prev = segment;
        this.next = segment;
    }

    public final BufferSegment share() {
        this.shared = true;
        return new BufferSegment(this.data, this.pos, this.limit, true);
    }

    public final void writeTo(BufferSegment sink, int byteCount) {
        sink.getClass();
        if (sink.owner) {
            int sinkLimit = sink.limit;
            if (sinkLimit + byteCount > 8192) {
                if (sink.shared) {
                    HttpConfig.throwIllegalArgument();
                    return;
                }
                // Example: limit 8000, pos 1000 and byteCount 500 overflow 8192, but need only
                // 7500 bytes after shifting, so the bytes move to index 0 and limit drops to 7000
                // before the write.
                int needed = (sinkLimit + byteCount) - sink.pos;
                if (needed > 8192) {
                    HttpConfig.throwIllegalArgument();
                    return;
                }
                // Shift the sink's bytes to the start of its array to make room.
                byte[] sinkData = sink.data;
                ArrayUtils.copyIntoDefault(sinkData, 0, sink.pos, sinkData, sinkLimit, 2);
                sink.limit -= sink.pos;
                sink.pos = 0;
            }
            byte[] target = sink.data;
            int limit = sink.limit;
            int pos = this.pos;
            ArrayUtils.copyInto(this.data, limit, pos, target, pos + byteCount);
            sink.limit += byteCount;
            this.pos += byteCount;
            return;
        }
        CoroutineErrors.fail("only owner can write");
    }

    public BufferSegment(byte[] data, int pos, int limit, boolean shared) {
        data.getClass();
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = false;
    }
}

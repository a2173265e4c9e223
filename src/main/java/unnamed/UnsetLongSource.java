/*
 * Wraps a long value and answers position lookups with fixed results: end position -1, time 0 for
 * any position, and a constant rate.
 */
package unnamed;

public final class UnsetLongSource
extends LongValueBase
implements PositionLookup {
    @Override
    public final long endPosition() {
        return -1L;
    }

    @Override
    public final long timeAt(long position) {
        return 0L;
    }

    @Override
    public final int rate() {
        return 0x80000001;
    }

    public UnsetLongSource(long value) {
        super(value);
    }
}

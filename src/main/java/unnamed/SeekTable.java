/*
 * Decides whether a position fits in an available space, each packed as two 32-bit ints in one
 * long with one value in the high bits and one in the low bits. findSeekPoint retries once with
 * reduced space before giving its answer, and seekInBuffer acts only on a final result.
 */
package unnamed;

public final class SeekTable {
    public final long durationUs;
    public final int limit;
    public final int offset;
    public final SeekOwner owner;
    public final int padding;

    public SeekTable(int limit, SeekOwner owner, long durationUs, int offset, int padding) {
        this.limit = limit;
        this.owner = owner;
        this.durationUs = durationUs;
        this.offset = offset;
        this.padding = padding;
    }

    public final SeekBufferResult seekInBuffer(SeekResult seekResult, boolean flag, int count, int mainSize, int crossSize, int extra) {
        if (!seekResult.isFinal) {
            return null;
        }
        this.owner.getClass();
        return null;
    }

    public final SeekResult findSeekPoint(boolean flag, int count, long space, SeekPosition seekPosition, int depth, int used, int extra, boolean nested, boolean last) {
        int total = used + extra;
        if (seekPosition == null) {
            return new SeekResult(true, true);
        }
        long packed = seekPosition.packed;
        this.owner.getClass();
        // A final result is returned at once when depth reaches Integer.MAX_VALUE or the
        // position's low half exceeds the space's low half.
        if (depth >= Integer.MAX_VALUE || ((int) (4294967295L & space)) - ((int) (4294967295L & packed)) < 0) {
            return new SeekResult(true, true);
        }
        // The result is not final when count is 0, or when count is below limit and the position's
        // high half fits within the space's high half.
        if (count == 0 || (count < this.limit && ((int) (space >> 32)) - ((int) (packed >> 32)) >= 0)) {
            Math.max(extra, (int) (4294967295L & packed));
            return new SeekResult(false, false);
        }
        if (nested) {
            return new SeekResult(true, true);
        }
        // The single retry is marked nested so it cannot retry again. Its space uses
        // widthOf(durationUs) as the high half and the low half minus padding and extra, for
        // example 100 - 10 - 5 = 85, and the position's high half drops by offset.
        long nextSpace = SeekPosition.pack(Dimensions.widthOf(this.durationUs), ((int) (4294967295L & space)) - this.padding - extra);
        long nextPosition = SeekPosition.pack(((int) (packed >> 32)) - this.offset, (int) (4294967295L & packed));
        SeekResult next = findSeekPoint(flag, 0, nextSpace, new SeekPosition(nextPosition), depth + 1, total, 0, true, false);
        return new SeekResult(true, next.isFinal);
    }
}

package unnamed;

/**
 * This finds the span whose range [start, end) contains offset; both positions stay -1 if no span
 * contains it.
 */
public final class PositionMatcher implements MatchCallback {
    public int matchStart = -1;
    public int matchEnd = -1;
    public final int offset;

    public PositionMatcher(final int offset) {
        this.offset = offset;
    }

    // Records the span that covers the offset; stops once the scan has passed it.
    @Override
    public final boolean matches(final CharSequence seq, final int start, final int end, final EmojiGlyph group) {
        final int offset = this.offset;
        // A span that starts after offset, or ends at or before it, does not contain it. The scan
        // continues only while spans still end at or before offset.
        if (start > offset || offset >= end) {
            return end <= offset;
        }
        this.matchStart = start;
        this.matchEnd = end;
        // Returning false stops the scan once the containing span is found.
        return false;
    }

    @Override
    public final Object getResult() {
        return this;
    }
}

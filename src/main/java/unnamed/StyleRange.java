/*
 * Immutable style triple; merge keeps enabled if either side has it, combines colors through
 * PackedVector and keeps the larger size, so sizes 4 and 9 give 9.
 */
package unnamed;

public final class StyleRange {
    public final long color;
    public final long size;
    public final boolean enabled;

    public StyleRange(boolean z, long j, long j2) {
        this.color = j;
        this.size = j2;
        this.enabled = z;
    }

    public final StyleRange merge(StyleRange other) {
        return new StyleRange(
                this.enabled || other.enabled,
                PackedVector.combine(this.color, other.color),
                Math.max(this.size, other.size)
        );
    }
}

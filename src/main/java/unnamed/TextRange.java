/*
 * Mutable pair of ints tagged with a variant. Only variant 0 has its own string form, which prints
 * start as a position and end as a length; every other variant uses Object's toString.
 */
package unnamed;

public final class TextRange {
    /**
     * Shared instance with variant 0 and both values 0.
     */
    public static final TextRange EMPTY = new TextRange(0, 0, 0);
    public final int variant;
    public int start;
    public int end;

    /**
     * The copy is tagged variant 5 whatever the source's variant is, so its toString falls back to
     * Object's.
     */
    public TextRange(TextRange textRange) {
        this.variant = 5;
        this.start = textRange.start;
        this.end = textRange.end;
    }

    @Override
    public String toString() {
        switch (this.variant) {
            case 0:
                StringBuilder builder = new StringBuilder();
                builder.append(TextRange.class.getSimpleName());
                builder.append("[position = ");
                builder.append(this.start);
                builder.append(", length = ");
                // end goes to the helper together with the closing bracket to finish the text, for
                // example after "TextRange[position = 3, length = ".
                return HashUtils.finishWith(this.end, "]", builder);
            default:
                return super.toString();
        }
    }

    public TextRange(int i, int i2, int i3) {
        this.variant = i3;
        this.start = i;
        this.end = i2;
    }

    /**
     * start and end stay at their default of 0.
     */
    public TextRange(int i) {
        this.variant = i;
    }
}

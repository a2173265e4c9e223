/*
 * Immutable pairing of an integer alignment with styled text; toString renders both, e.g.
 * Cell{alignment=1, text=...}.
 */
package unnamed;

public final class TableCell {
    public final int alignment;

    public final SpannableText2 text;

    public TableCell(int alignment, SpannableText2 text) {
        this.alignment = alignment;
        this.text = text;
    }

    @Override
    public final String toString() {
        return "Cell{alignment=" + alignment + ", text=" + this.text + '}';
    }
}

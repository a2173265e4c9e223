/*
 * Holds a mutable start and end, both starting at 0, and prints them as MutableRange(start=…,
 * end=…).
 */
package unnamed;

public final class MutableTextRange {
    public int start = 0;
    public int end = 0;

    @Override
    public final String toString() {
        StringBuilder with = new StringBuilder().append("MutableRange").append('(').append("start").append('=');
        int start2 = this.start;
        StringBuilder append = with.append(start2).append(", ").append("end").append('=');
        int end2 = this.end;
        return HashUtils.appendIntAndChar(append, end2, ')');
    }
}

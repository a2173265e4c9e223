/*
 * Holds an immutable pair of long values, start and end.
 */
package unnamed;

public final class Span {
    public final long start;
    public final long end;

    public Span(long start, long end) {
        this.start = start;
        this.end = end;
    }
}

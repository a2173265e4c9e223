/*
 * Plain mutable holder for a count, a flag and a start and end pair, with no logic of its own.
 */
package unnamed;

public final class RangeState {
    public int count;
    public boolean flag;
    public int start;
    public int end;
}

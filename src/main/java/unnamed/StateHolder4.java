/*
 * Mutable int start and end bounds, each with an inclusive flag.
 */
package unnamed;

public final class StateHolder4 {
    public boolean endInclusive;
    public boolean startInclusive;
    public int end;
    public int start;
}

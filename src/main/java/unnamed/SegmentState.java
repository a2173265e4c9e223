/*
 * Mutable holder that groups two elements, a timestamp, a counter and a queue; the timestamp and
 * counter start at zero.
 */
package unnamed;

public final class SegmentState {
    public PrimaryElement first;
    public SecondaryElement second;
    public long lastUpdate = 0;
    public int counter = 0;
    public final ElementQueue queue = new ElementQueue();

    public SegmentState() {
    }
}

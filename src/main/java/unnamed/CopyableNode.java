/*
 * Adds a payload and hit and miss counters to an id-based request node, copying all three fields
 * between nodes under one shared lock.
 */
package unnamed;

public final class CopyableNode extends ShapeRequestBase {

    public int hits;
    public int misses;
    public NodePayload payload;

    public CopyableNode(long id, NodePayload payload) {
        super(id);
        this.payload = payload;
    }

    @Override
    public final void copyFrom(ShapeRequestBase other) {
        Object lock = CoroutineUtils.lock;
        synchronized (lock) {
            this.payload = ((CopyableNode) other).payload;
            this.hits = ((CopyableNode) other).hits;
            this.misses = ((CopyableNode) other).misses;
        }
    }

    @Override
    public final ShapeRequestBase create(long id) {
        // A new node shares the payload but starts with zero counters.
        return new CopyableNode(id, this.payload);
    }
}

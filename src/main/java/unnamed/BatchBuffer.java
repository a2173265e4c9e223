/*
 * Holds one fixed-size batch: an element array and a node array of the same length, a fill count,
 * and the coroutine context they belong to.
 */
package unnamed;

public final class BatchBuffer {
    public final CoroutineContext context;
    public int count;
    public final Object[] elements;
    public final BufferNode[] nodeList;

    public BatchBuffer(int size, CoroutineContext coroutineContext) {
        this.context = coroutineContext;
        this.elements = new Object[size];
        this.nodeList = new BufferNode[size];
    }
}

/*
 * Supplies byte buffers of one fixed capacity to PoolBase, whose hooks create new buffers, reset
 * returned ones and verify that a buffer fits this pool. The kind field picks heap or direct
 * allocation and the matching verify rule.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

// Pool of byte buffers: kind 0 holds heap buffers, any other kind holds direct buffers.
public final class ByteBufferPoolFactory extends PoolBase {
    public final int kind;
    /**
     * Every buffer created here has exactly this capacity, and verify rejects any other.
     */
    public final int capacity;

    public ByteBufferPoolFactory(int maxSize, int capacity, int kind) {
        super(maxSize);
        this.kind = kind;
        this.capacity = capacity;
    }

    @Override
    public final Object reset(Object obj) {
        // Both kinds reset the same way: clear sets position to 0 and limit to capacity, then the
        // order goes back to big-endian so a little-endian setting from the last user does not
        // reach the next one.
        switch (this.kind) {
            case 0:
                ((Buffer) obj).clear();
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                ByteOrder byteOrder = ByteOrder.BIG_ENDIAN;
                byteBuffer.order(byteOrder);
                return (ByteBuffer) obj;
            default:
                ((Buffer) obj).clear();
                ByteBuffer byteBuffer2 = (ByteBuffer) obj;
                ByteOrder byteOrder2 = ByteOrder.BIG_ENDIAN;
                byteBuffer2.order(byteOrder2);
                return (ByteBuffer) obj;
        }
    }

    @Override
    public final Object create() {
        switch (this.kind) {
            case 0:
                ByteBuffer byteBufferAllocate = ByteBuffer.allocate(this.capacity);
                return byteBufferAllocate;
            default:
                ByteBuffer byteBufferAllocateDirect = ByteBuffer.allocateDirect(this.capacity);
                return byteBufferAllocateDirect;
        }
    }

    @Override
    public final void verify(Object obj) {
        switch (this.kind) {
            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                // Example with capacity 4096: a direct buffer, or a heap buffer of 2048, fails
                // here; only a 4096-byte heap buffer passes.
                if (byteBuffer.capacity() != this.capacity || byteBuffer.isDirect()) {
                    Checks.failCheck("Check failed.");
                }
                return;
            default:
                ByteBuffer byteBuffer2 = (ByteBuffer) obj;
                // The mirror rule: only direct buffers of the pool's capacity pass.
                if (byteBuffer2.capacity() != this.capacity || !byteBuffer2.isDirect()) {
                    Checks.failCheck("Check failed.");
                }
                return;
        }
    }
}

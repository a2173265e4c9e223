/*
 * Performs atomic updates on future state and waiter nodes through sun.misc.Unsafe, using field
 * offsets resolved once in the static initializer. Plain puts set waiter links, while
 * compare-and-swap calls change the waiter head, the listener list and the state. The two claim
 * methods loop until they swap in a tombstone or find one already there. If Unsafe or a field
 * cannot be obtained, the failure is reported and the unsafe field stays null.
 */
package unnamed;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

public final class UnsafeAtomicHelper extends DispatcherHolder2 {

    public static final long yOffset;
    public static final long xOffset;
    public static final long stateOffset;
    public static final long threadOffset;
    public static final long nextOffset;
    public static final Unsafe unsafe;

    static {
        Unsafe UNSAFE = null;
        Unsafe initialized = null;
        long y = 0L;
        long x = 0L;
        long state = 0L;
        long thread = 0L;
        long next = 0L;
        lookup:
        {
            try {
                // When getUnsafe refuses with SecurityException, the instance is fetched through a
                // privileged action instead.
                UNSAFE = Unsafe.getUnsafe();
            } catch (final SecurityException tryReflectionInstead) {
                try {
                    UNSAFE = (Unsafe) AccessController.doPrivileged(UnsafeLookupAction.INSTANCE);
                } catch (final PrivilegedActionException e) {
                    HttpConfig.report("Could not initialize intrinsics", e.getCause());
                    // Leaves every offset at 0 and unsafe null.
                    break lookup;
                }
            }
            try {
                // Field names are looked up reflectively
                y = UNSAFE.objectFieldOffset(FutureState.class.getDeclaredField("Y"));
                x = UNSAFE.objectFieldOffset(FutureState.class.getDeclaredField("X"));
                state = UNSAFE.objectFieldOffset(FutureState.class.getDeclaredField("c"));
                thread = UNSAFE.objectFieldOffset(Waiter.class.getDeclaredField("a"));
                next = UNSAFE.objectFieldOffset(Waiter.class.getDeclaredField("b"));
                // Assigned only after all five offsets resolve, so a missing field leaves unsafe
                // null.
                initialized = UNSAFE;
            } catch (final NoSuchFieldException e) {
                ErrorReporter.report(e);
            }
        }
        yOffset = y;
        xOffset = x;
        stateOffset = state;
        threadOffset = thread;
        nextOffset = next;
        unsafe = initialized;
    }

    @Override
    public final void setWaiterThread(final Waiter node, final Thread newValue) {
        unsafe.putObject(node, threadOffset, newValue);
    }

    @Override
    public final void setWaiterNext(final Waiter node, final Waiter newValue) {
        unsafe.putObject(node, nextOffset, newValue);
    }

    @Override
    public final boolean casHead(final FutureState future, final Waiter expect, final Waiter update) {
        return WaiterCas.compareAndSwap(unsafe, future, yOffset, expect, update);
    }

    @Override
    public final Waiter claimWaiters(final FutureImpl future) {
        Waiter waiters;
        do {
            // Returns the list that was in place when the swap succeeded, or TOMBSTONE if another
            // caller had already claimed it.
            waiters = future.Y;
        } while (waiters != Waiter.TOMBSTONE && !this.casHead(future, waiters, Waiter.TOMBSTONE));
        return waiters;
    }

    @Override
    public final ListenerNode claimListeners(final FutureImpl future) {
        ListenerNode listeners;
        do {
            listeners = future.X;
        } while (listeners != ListenerNode.TOMBSTONE && !ListenerCas.compareAndSwap(unsafe, future, xOffset, listeners));
        return listeners;
    }

    @Override
    public final boolean compareAndSetState(final FutureState future, final Object expect, final Object update) {
        return ValueCas.compareAndSwap(unsafe, future, stateOffset, expect, update);
    }

}

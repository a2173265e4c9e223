/*
 * Implements AtomicHelper's atomic operations with reflective AtomicReferenceFieldUpdater
 * instances on the named fields of WaiterNode and StateHolder2. Draining the listener or waiter
 * list swaps in a TOMBSTONE sentinel and returns the old head. The compare-and-set methods
 * delegate to MathUtils.compareAndSet, and the two node setters use lazySet.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ReferenceFieldUpdaters extends AtomicHelper {
    /**
     * Each updater needs its named field to exist, be volatile and have the given type. Otherwise
     * newUpdater throws while this class is being initialized.
     */
    public static final AtomicReferenceFieldUpdater threadUpdater = AtomicReferenceFieldUpdater.newUpdater(WaiterNode.class, Thread.class, "a");
    public static final AtomicReferenceFieldUpdater nextUpdater = AtomicReferenceFieldUpdater.newUpdater(WaiterNode.class, WaiterNode.class, "b");
    public static final AtomicReferenceFieldUpdater headUpdater = AtomicReferenceFieldUpdater.newUpdater(StateHolder2.class, WaiterNode.class, "Y");
    public static final AtomicReferenceFieldUpdater stateUpdater = AtomicReferenceFieldUpdater.newUpdater(StateHolder2.class, ListenerNode.class, "X");
    public static final AtomicReferenceFieldUpdater valueUpdater = AtomicReferenceFieldUpdater.newUpdater(StateHolder2.class, Object.class, "c");

    public ReferenceFieldUpdaters() {
    }

    @Override
    public final ListenerNode getAndSetListeners(StateOwner owner) {
        ListenerNode cycleNode = ListenerNode.TOMBSTONE;
        // Returns the previous listener head and leaves TOMBSTONE in its place in one atomic step.
        return (ListenerNode) stateUpdater.getAndSet(owner, cycleNode);
    }

    @Override
    public final WaiterNode getAndSetWaiters(StateOwner owner) {
        WaiterNode waiter = WaiterNode.TOMBSTONE;
        // Returns the previous waiter head and stores TOMBSTONE atomically.
        return (WaiterNode) headUpdater.getAndSet(owner, waiter);
    }

    @Override
    public final void putNext(WaiterNode node, WaiterNode newNext) {
        // lazySet is an ordered write without a full fence. Other threads are only guaranteed to
        // see it after a later volatile write or CAS.
        nextUpdater.lazySet(node, newNext);
    }

    @Override
    public final void putThread(WaiterNode node, Thread newThread) {
        threadUpdater.lazySet(node, newThread);
    }

    @Override
    public final boolean casListeners(StateOwner owner, ListenerNode expect, ListenerNode update) {
        return MathUtils.compareAndSet(stateUpdater, owner, expect, update);
    }

    @Override
    public final boolean casValue(StateHolder2 stateHolder, Object expect, Object update) {
        return MathUtils.compareAndSet(valueUpdater, stateHolder, expect, update);
    }

    @Override
    public final boolean casWaiters(StateHolder2 stateHolder, WaiterNode expect, WaiterNode update) {
        return MathUtils.compareAndSet(headUpdater, stateHolder, expect, update);
    }
}

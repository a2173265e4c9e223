/*
 * Lets one holder in at a time. tryAcquire succeeds only while the reference is null, and then
 * marks it claimed; release clears it so a later tryAcquire can succeed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class OnceGate extends Gate {
    public final AtomicReference claimed = new AtomicReference(null);

    @Override
    public final boolean tryAcquire(Request state) {
        CounterState counterState = (CounterState) state;
        AtomicReference atomicReference = this.claimed;
        if (atomicReference.get() != null) {
            return false;
        }
        atomicReference.set(SyncStates.NONE);
        return true;
    }

    @Override
    public final Continuation[] release(Request state) {
        CounterState counterState = (CounterState) state;
        this.claimed.set(null);
        return BaseMessage.NO_CONTINUATIONS;
    }
}

/*
 * Runnable that reads one configuration flag for the app's identity and publishes it through an
 * AtomicReference, so a thread waiting on that reference can collect it. mode picks the flag: 0
 * reads TEST_STRING as a string, 1 reads TEST_LONG as a long, and any other value reads TEST_INT
 * as an int. The value is set and notify is called while holding the reference's monitor, so a
 * waiter must wait on the same reference object.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class ResultTask implements Runnable {
    public final int mode;
    public final AtomicReference target;
    public final MeasurementHost source;

    public ResultTask(MeasurementHost f, AtomicReference atomicReference, int i) {
        this.mode = i;
        // Every branch stores the same fields, and requireNonNull rejects a null source with
        // NullPointerException.
        switch (i) {
            case 1:
                this.target = atomicReference;
                Objects.requireNonNull(f);
                this.source = f;
                return;
            case 2:
                this.target = atomicReference;
                Objects.requireNonNull(f);
                this.source = f;
                return;
            default:
                this.target = atomicReference;
                Objects.requireNonNull(f);
                this.source = f;
                return;
        }
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                AtomicReference atomicReference = this.target;
                synchronized (atomicReference) {
                    try {
                        MeasurementService service = (MeasurementService) this.source.service;
                        // Setting the value before notify, both under the lock, means the woken
                        // thread sees the value once it regains the monitor.
                        atomicReference.set(service.config.getStringFlag(service.identity().appId(), FlagDefinitions.TEST_STRING));
                        atomicReference.notify();
                        return;
                    } catch (Throwable th) {
                        // If reading the flag throws, the waiter is still notified and the
                        // exception is rethrown. The reference then keeps its previous value.
                        atomicReference.notify();
                        throw th;
                    }
                }
            case 1:
                AtomicReference atomicReference2 = this.target;
                synchronized (atomicReference2) {
                    try {
                        MeasurementService service = (MeasurementService) this.source.service;
                        atomicReference2.set(service.config.getLongFlag(service.identity().appId(), FlagDefinitions.TEST_LONG));
                        atomicReference2.notify();
                        return;
                    } catch (Throwable th2) {
                        atomicReference2.notify();
                        throw th2;
                    }
                }
            default:
                AtomicReference atomicReference3 = this.target;
                synchronized (atomicReference3) {
                    try {
                        MeasurementService service = (MeasurementService) this.source.service;
                        atomicReference3.set(service.config.getIntFlag(service.identity().appId(), FlagDefinitions.TEST_INT));
                        atomicReference3.notify();
                        return;
                    } catch (Throwable th3) {
                        atomicReference3.notify();
                        throw th3;
                    }
                }
        }
    }
}

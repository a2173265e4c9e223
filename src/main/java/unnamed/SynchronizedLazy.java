/*
 * Computes a value once from an initializer and caches it, using double-checked locking on this
 * instance.
 */
package unnamed;

import java.io.Serializable;

public final class SynchronizedLazy implements LazyValue, Serializable {
    public Function0 initializer;
    public volatile Object value;
    public final Object lock;

    public SynchronizedLazy(Function0 function0) {
        this.initializer = function0;
        this.value = Sentinels.UNINITIALIZED_VALUE;
        this.lock = this;
    }

    @Override
    public final Object getValue() {
        Sentinels unitValue = Sentinels.UNINITIALIZED_VALUE;
        Object value = this.value;
        // Fast path: once a value is stored, the volatile read returns it without locking.
        if (value != unitValue) {
            return value;
        }
        synchronized (this.lock) {
            value = this.value;
            // Rechecked under the lock so only one thread runs the initializer. If the initializer
            // throws, value stays unset and the next call retries.
            if (value == unitValue) {
                Function0 function0 = this.initializer;
                value = function0.invoke();
                this.value = value;
                // The initializer is dropped after success, so whatever it references can be
                // collected.
                this.initializer = null;
            }
        }
        return value;
    }

    @Override
    public final boolean isInitialized() {
        return this.value != Sentinels.UNINITIALIZED_VALUE;
    }

    @Override
    public final java.lang.String toString() {
        if (this.isInitialized()) {
            return String.valueOf(this.getValue());
        }
        return "Lazy value not initialized yet.";
    }
}

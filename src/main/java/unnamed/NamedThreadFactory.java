/*
 * Thread factory with two naming schemes chosen by constructor: kind 0 wraps each task in a
 * ContinuationRunnable and numbers its threads from a shared AtomicLong, while kind 1 delegates to
 * the default factory and gives every thread the same fixed name.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {

    public final int kind;
    public final Object delegate;

    /**
     * The argument is not read; only its type selects this constructor.
     */
    public NamedThreadFactory(ScionServiceContext threadFactory) {
        this.kind = 1;
        this.delegate = Executors.defaultThreadFactory();
    }

    public NamedThreadFactory(AtomicLong parameterName) {
        this.kind = 0;
        this.delegate = parameterName;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable r) {
        switch (this.kind) {
            case 0:
                AtomicLong longValue = (AtomicLong) delegate;

                Thread thread = Executors.defaultThreadFactory().newThread(new ContinuationRunnable(r, 0));
                // getAndIncrement keeps numbers distinct across threads, counting up from the
                // counter's initial value.
                thread.setName("awaitEvenIfOnMainThread task continuation executor" + longValue.getAndIncrement());
                return thread;
            default:
                Thread thread2 = ((ThreadFactory) delegate).newThread(r);
                thread2.setName("ScionFrontendApi");
                return thread2;
        }
    }
}

/*
 * Thread factory that names each new thread with one of two fixed prefixes followed by a
 * per-factory counter that starts at 1.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory2 implements ThreadFactory {
    public final boolean useTaskPrefix;
    /**
     * One counter serves every newThread call on this factory; incrementAndGet keeps the numbers
     * distinct under concurrent calls.
     */
    public final AtomicInteger threadCount;

    public NamedThreadFactory2(boolean useTaskPrefix) {
        this.useTaskPrefix = useTaskPrefix;
        this.threadCount = new AtomicInteger(0);
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        // A null runnable throws NullPointerException here, before the counter advances.
        runnable.getClass();
        // Example: with useTaskPrefix true, the third thread created is named WM.task-3.
        String prefix = this.useTaskPrefix ? "WM.task-" : "androidx.work-";
        return new Thread(runnable, StringBuilders.of(prefix).append(this.threadCount.incrementAndGet()).toString());
    }
}

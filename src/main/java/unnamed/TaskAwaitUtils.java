/*
 * Blocks the caller until an e5a task signals completion or a time limit ends. It then returns,
 * throws, or hands the task's d() value to Iterators.q. A single-thread executor, built once in
 * the static initializer, runs the continuation that counts down the latch. A JVM shutdown hook
 * runs an ExecutorTask over that executor.
 */
package unnamed;

import android.os.Looper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

public abstract class TaskAwaitUtils {

    public static final java.util.concurrent.ExecutorService executor;

    static {
        java.util.concurrent.atomic.AtomicLong threadCount;
        java.util.concurrent.ExecutorService executorService;

        NamedThreadFactory threadFactory = new NamedThreadFactory(threadCount = new AtomicLong(1L));

        java.util.concurrent.RejectedExecutionHandler discardPolicy = new java.util.concurrent.ThreadPoolExecutor.DiscardPolicy();
        java.util.concurrent.LinkedBlockingQueue linkedBlockingQueue = new java.util.concurrent.LinkedBlockingQueue();
        java.util.concurrent.TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // The pool has one thread, no keep-alive and an unbounded queue. With DiscardPolicy, tasks
        // rejected after shutdown are dropped silently instead of throwing.
        java.util.concurrent.ThreadPoolExecutor threadPoolExecutor = new java.util.concurrent.ThreadPoolExecutor(
            1,
            1,
            0,
            timeUnit,
            linkedBlockingQueue,
            threadFactory,
            discardPolicy);
        executorService = java.util.concurrent.Executors.unconfigurableExecutorService(threadPoolExecutor);

        Runnable shutdownTask = new ExecutorTask(executorService, 1);
        Thread thread = new Thread(shutdownTask, "Crashlytics Shutdown Hook for awaitEvenIfOnMainThread task continuation executor");

        Runtime.getRuntime().addShutdownHook(thread);

        executor = executorService;
    }

    public static void awaitTask(e5a task) throws InterruptedException, TimeoutException {
        java.util.concurrent.CountDownLatch countDownLatch = new java.util.concurrent.CountDownLatch(1);
        java.util.concurrent.ExecutorService executor = TaskAwaitUtils.executor;
        CallbackAdapter callbackAdapter = new CallbackAdapter(countDownLatch, 5);
        e5a continuationTask = new e5a();
        int i = 0;
        hn9 continuation = new hn9(executor, callbackAdapter, continuationTask, i);
        // The hn9 continuation joins the executor, the latch adapter and a fresh e5a. It is
        // registered on task.b before task.n() is called.
        task.b.h(continuation);
        task.n();

        Looper mainLooper = Looper.getMainLooper();
        Looper myLooper = Looper.myLooper();
        java.util.concurrent.TimeUnit timeUnit = TimeUnit.MILLISECONDS;

        // Waits at most 3000 ms on the main looper and 4000 ms on any other thread. The await
        // result is ignored, and an interrupt propagates as InterruptedException.
        if (mainLooper == myLooper) {
            countDownLatch.await(3000, timeUnit);
        } else {
            countDownLatch.await(4000, timeUnit);
        }

        // The outcome comes only from the task's own flags, checked in this order. If g() holds,
        // the task is returned from after e(). A set d throws CancellationException, and a task
        // still not f() throws TimeoutException.
        if (task.g()) {
            task.e();
            return;
        }
        if (task.d) {
            throw new java.util.concurrent.CancellationException("Task is already canceled");
        }
        if (!task.f()) {
            throw new java.util.concurrent.TimeoutException();
        }
        Iterators.q(task.d());
    }
}

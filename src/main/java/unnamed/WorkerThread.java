/*
 * Named thread that serves a scheduler's task queue. It first takes a permit from the scheduler,
 * then polls and runs tasks, waiting up to 30 seconds on its own lock whenever the queue is empty.
 * If the queue is still empty after the wait, it releases itself under the scheduler lock and
 * exits. release returns the permit, wakes threads waiting on the scheduler lock, and clears
 * whichever of the scheduler's worker or networkWorker slots holds this thread.
 */
package unnamed;

import java.util.concurrent.BlockingQueue;

public final class WorkerThread extends Thread {
    public final BlockingQueue queue;
    public final Object lock;
    /**
     * Read and set only under scheduler.lock. It makes release act once, so the finally block
     * after an idle exit does not return the permit a second time.
     */
    public boolean terminated;
    public final Scheduler scheduler;

    public WorkerThread(Scheduler scheduler, String str, BlockingQueue blockingQueue) {
        super();
        this.terminated = false;
        this.scheduler = scheduler;
        AtomicHelper.requireNonNull(blockingQueue);
        this.lock = new Object();
        this.queue = blockingQueue;
        setName(str);
    }

    public final void release() {
        Scheduler scheduler = this.scheduler;
        synchronized (scheduler.lock) {
            if (!this.terminated) {
                scheduler.permits.release();
                scheduler.lock.notifyAll();
                if (this == scheduler.worker) {
                    scheduler.worker = null;
                } else if (this == scheduler.networkWorker) {
                    scheduler.networkWorker = null;
                } else {
                    ServiceLogger logger = ((ServiceHost) scheduler.owner).logger;
                    ServiceHost.checkInitialized(logger);
                    logger.error.log(
                            "Current scheduler thread is neither worker nor network");
                }
                this.terminated = true;
            }
        }
    }

    @Override
    public final void run() {
        boolean acquired = false;
        // An interrupt during acquire is logged and the acquire is retried, so tasks never run
        // before a permit is held.
        while (!acquired) {
            try {
                this.scheduler.permits.acquire();
                acquired = true;
            } catch (InterruptedException e) {
                ServiceLogger logger = ((ServiceHost) this.scheduler.owner).logger;
                ServiceHost.checkInitialized(logger);
                logger.warning.warn(e,
                        String.valueOf(new StringBuilder(getName()).append(" was interrupted")));
            }
        }
        try {
            // The thread's starting priority, kept for tasks flagged background.
            int threadPriority = android.os.Process.getThreadPriority(android.os.Process.myTid());
            while (true) {
                BlockingQueue blockingQueue = this.queue;
                Task task = (Task) blockingQueue.poll();
                if (task != null) {
                    // Unflagged tasks run at background priority (10).
                    android.os.Process.setThreadPriority(task.background ? threadPriority : 10);
                    task.run();
                } else {
                    synchronized (this.lock) {
                        // Re-checks the queue under this lock before waiting, so a task enqueued
                        // after the failed poll skips the 30-second wait.
                        if (blockingQueue.peek() == null) {
                            try {
                                this.lock.wait(30000);
                            } catch (InterruptedException e2) {
                                ServiceLogger logger2 =
                                        ((ServiceHost) this.scheduler.owner).logger;
                                ServiceHost.checkInitialized(logger2);
                                logger2.warning.warn(e2,
                                        String.valueOf(new StringBuilder(getName()).append(
                                                " was interrupted")));
                            }
                        }
                    }
                    synchronized (this.scheduler.lock) {
                        // The last emptiness check is made under the scheduler lock, the same lock
                        // release takes. A task found here sends the loop back to polling instead
                        // of exiting.
                        if (this.queue.peek() == null) {
                            release();
                            return;
                        }
                    }
                }
            }
        } finally {
            release();
        }
    }
}

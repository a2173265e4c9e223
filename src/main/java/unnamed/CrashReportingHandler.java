/*
 * Uncaught-exception handler that logs the thrown error under its tag to the error log of the
 * ServiceHub hosting the owner.
 */
package unnamed;

public final class CrashReportingHandler implements Thread.UncaughtExceptionHandler {
    public final WorkerOwner owner;
    public final String tag;

    public CrashReportingHandler(WorkerOwner owner, String tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final synchronized void uncaughtException(Thread thread, Throwable th) {
        EventLogger logger = ((ServiceHub) this.owner.host).logger;
        ServiceHub.checkInitialized(logger);
        logger.errorLog.log(th, this.tag);
    }
}

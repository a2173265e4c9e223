/*
 * Holds the task executor and foreground processor it is given, plus a data-access object taken
 * from the WorkDatabase once at construction.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class WorkForegroundUpdater {
    public final WorkTaskExecutor taskExecutor;
    public final ForegroundWorkProcessor foregroundProcessor;
    public final WorkSpecAccess workSpecDao;

    static {
        // Builds the log tag; the result is not kept
        WorkManagerLogger.createTag("WMFgUpdater");
    }

    public WorkForegroundUpdater(WorkDatabase workDatabase, WorkTaskExecutor taskExecutor, ForegroundWorkProcessor foregroundProcessor) {
        this.taskExecutor = taskExecutor;
        this.foregroundProcessor = foregroundProcessor;
        // Only the object returned by B() is kept, not the database itself.
        this.workSpecDao = workDatabase.B();
    }
}

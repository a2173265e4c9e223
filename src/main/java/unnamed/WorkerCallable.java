/*
 * Runs one of two checks on a WorkerWrapper, chosen by mode. Mode 0 reports whether execution
 * should be skipped: true when the work is no longer enqueued or its scheduled time has not come,
 * false otherwise. Any other mode moves an enqueued item to running in storage and reports whether
 * it did.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class WorkerCallable implements Callable {
    public final int mode;
    public final WorkerWrapper workerWrapper;

    public WorkerCallable(WorkerWrapper workerWrapper, int i) {
        this.mode = i;
        this.workerWrapper = workerWrapper;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        boolean bool;
        int i = this.mode;
        WorkState enqueued = WorkState.ENQUEUED;
        WorkerWrapper wrapper = this.workerWrapper;
        switch (i) {
            case 0:
                WorkSpec workSpec = wrapper.a;
                WorkState state = workSpec.b;
                String workerClassName = workSpec.c;
                if (state != enqueued) {
                    String tag = WorkerWrapperLog.TAG;
                    WorkManagerLogger.getInstance().logDebug(tag, workerClassName + " is not in ENQUEUED state. Nothing more to do");
                    // True here means there is nothing to run, not that the work succeeded.
                    return Boolean.TRUE;
                }
                // State is already ENQUEUED at this point, so this reduces to c() being false and
                // k not positive, which yields false without checking the clock.
                if (!workSpec.c() && (workSpec.b != enqueued || workSpec.k <= 0)) {
                    bool = Boolean.FALSE;
                } else {
                    wrapper.f.getClass();
                    // Reached when c() is true or k is positive; only a current time earlier than
                    // workSpec.a() returns true.
                    if (System.currentTimeMillis() < workSpec.a()) {
                        WorkManagerLogger.getInstance().logDebug(WorkerWrapperLog.TAG, "Delaying execution for " + workerClassName + " because it is being executed before schedule.");
                        return Boolean.TRUE;
                    }
                    bool = Boolean.FALSE;
                }
                return bool;
            default:
                WorkSpecDao_Impl workSpecDao = wrapper.i;
                String workSpecId = wrapper.c;
                // Reads the stored state first; any state other than ENQUEUED leaves storage
                // untouched and returns false.
                WorkState currentState = workSpecDao.i(workSpecId);
                WorkState running = WorkState.RUNNING;
                boolean z = false;
                if (currentState == enqueued) {
                    workSpecDao.p(running, workSpecId);
                    StreamOwner streamOwner = workSpecDao.a;
                    streamOwner.assertNotSuspendingTransaction();
                    SharedSQLiteStatement incrementStatement = workSpecDao.i;
                    StatementHandle statementHandle = incrementStatement.a();
                    statementHandle.bindString(1, workSpecId);
                    try {
                        // The statement bound to the id runs inside a transaction. endTransaction
                        // runs even if the update throws, and the handle goes back through
                        // incrementStatement.k in every case.
                        streamOwner.beginTransaction();
                        try {
                            statementHandle.executeUpdateDelete();
                            streamOwner.setTransactionSuccessful();
                        } finally {
                            streamOwner.endTransaction();
                        }
                    } finally {
                        incrementStatement.k(statementHandle);
                    }
                    workSpecDao.q(-256, workSpecId);
                    z = true;
                }
                return Boolean.valueOf(z);
        }
    }
}

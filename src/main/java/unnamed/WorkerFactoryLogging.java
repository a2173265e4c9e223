/*
 * Builds the worker factory's logger tag once, at class load, through WorkManagerLogger.createTag.
 */
package unnamed;

public abstract class WorkerFactoryLogging {
    public static final String TAG;

    static {
        String tagWithPrefix = WorkManagerLogger.createTag("WorkerFactory");
        TAG = tagWithPrefix;
    }
}

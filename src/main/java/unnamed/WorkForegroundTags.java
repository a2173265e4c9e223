/*
 * Holds one shared log tag, built once through WorkManagerLogger.createTag.
 */
package unnamed;

public abstract class WorkForegroundTags {
    public static final String TAG = WorkManagerLogger.createTag("WorkForegroundRunnable");
}

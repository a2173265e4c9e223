/*
 * Success-or-failure outcome with an optional error. The shared FAILURE and SUCCESS instances are
 * built only when StateHolder2.debug is false; otherwise both stay null.
 */
package unnamed;

public final class TaskResult {
    public static TaskResult FAILURE;
    public static TaskResult SUCCESS;
    public final Throwable error;
    public final boolean success;

    static {
        if (StateHolder2.debug) {
            FAILURE = null;
            SUCCESS = null;
        } else {
            FAILURE = new TaskResult(null, false);
            SUCCESS = new TaskResult(null, true);
        }
    }

    public TaskResult(Throwable error, boolean success) {
        this.success = success;
        this.error = error;
    }
}

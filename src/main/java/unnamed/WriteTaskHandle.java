/*
 * Wraps a write task and, in development mode, records a trimmed stack trace of where the handle
 * was built.
 */
package unnamed;

public final class WriteTaskHandle
implements TaskHandle {
    public Throwable creationStack;
    public final TaskBody task;

    public WriteTaskHandle(TaskBody writeTask) {
        this.task = writeTask;
        // Development mode is on only when the io.ktor.development system property parses as true;
        // otherwise creationStack stays null.
        String property = System.getProperty("io.ktor.development");
        // In development mode, remember where the task was created.
        if (property != null && Boolean.parseBoolean(property)) {
            int hashCode = writeTask.hashCode();
            ContextOps.checkRadix(16);
            // A hash of 255 gives the message "WriteTask 0xff"; a negative hash keeps its minus
            // sign.
            String hex = Integer.toString(hashCode, 16);
            Throwable stack = new Throwable("WriteTask 0x".concat(hex));
            StackTraceUtils.trim(stack);
            this.creationStack = stack;
        }
    }

    @Override
    public final Throwable getCreationStack() {
        return this.creationStack;
    }

    @Override
    public final Continuation getTask() {
        return this.task;
    }
}

/*
 * Checked exception whose message names the dispatcher and the context, with the thrown exception
 * kept as the cause.
 */
package unnamed;

/**
 * Wraps an exception thrown by a [TaskDispatcher].
 */
public final class CoroutineDispatchException extends Exception {

    public final Throwable cause;

    public CoroutineDispatchException(Throwable throwable, TaskDispatcher dispatcher, DispatchContext context) {
        super("Coroutine dispatcher " + dispatcher + " threw an exception, context = " + context, throwable);
        this.cause = throwable;
    }

    /**
     * Returns the throwable that the constructor stored in the field.
     */
    @Override
    public Throwable getCause() {
        return cause;
    }
}

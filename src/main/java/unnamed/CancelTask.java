/*
 * Runs the delegate and then always ends by throwing. After a normal return it throws
 * TaskAbortException; otherwise it rethrows whatever perform threw, unchecked.
 */
package unnamed;

public final class CancelTask extends BaseTask {
    public final TaskDelegate delegate;

    public CancelTask(TaskDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void execute() {
        try {
            this.delegate.perform();
            throw new TaskAbortException();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked, so callers need no checked-exception declaration.
        throw (T) thrown;
    }
}

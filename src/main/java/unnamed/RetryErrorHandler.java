/*
 * A continuation whose retry answer depends on mode. In mode 0 a ChildCancelledException counts as
 * retriable and any other cause is left to handleChildFailure. Every other mode answers false.
 */
package unnamed;

public final class RetryErrorHandler extends ContinuationImpl {

    public final int mode;

    public RetryErrorHandler(CoroutineContext sentErrorHandler, Continuation finalContinuation, int mode) {
        super(finalContinuation, sentErrorHandler);
        this.mode = mode;
    }

    @Override
    public boolean isRetriable(Throwable cause) {
        switch (mode) {
            case 0: {
                if (cause instanceof ChildCancelledException) {
                    return true;
                }
                return handleChildFailure(cause);
            }
            default:
                return false;
        }
    }
}

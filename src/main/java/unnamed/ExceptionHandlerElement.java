/*
 * Exception handler element that first runs a dispatch for the failure with its scope and handler,
 * then passes the failure on to the next handler stored under the same key in the handler's
 * context. When no such handler exists, the throwable is rethrown to the caller.
 */
package unnamed;

public final class ExceptionHandlerElement extends ContextElementBase implements ExceptionHandler {
    public final TaskScope scope;
    public final LazyJobContext handler;

    public ExceptionHandlerElement(TaskScope scope, LazyJobContext lazyJobContext) {
        super(ColorTokens.KEY);
        this.scope = scope;
        this.handler = lazyJobContext;
    }

    @Override
    public final void handleException(ExecutionContext context, Throwable th) throws Throwable {
        Objects2.dispatch(th, new MultiActionLambda(1, this.scope, this.handler));
        // The lookup uses the same key this element registers under, so the failure is chained on
        // to whichever handler that context holds.
        ExceptionHandler next = (ExceptionHandler) this.handler.context.get(ColorTokens.KEY);
        if (next == null) {
            throw th;
        }
        next.handleException(context, th);
    }
}

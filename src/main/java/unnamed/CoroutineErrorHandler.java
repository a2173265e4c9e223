/*
 * An exception handler that is also a keyed coroutine-context element, with handlerKind recording
 * which kind it is. The DefaultHandler constructor registers under ContextKeys.key with kind 2,
 * and the other constructor takes both the key and the kind from its caller.
 */
package unnamed;

public final class CoroutineErrorHandler extends KeyedContextElement implements ExceptionHandler {
    public final int handlerKind;

    public CoroutineErrorHandler(DefaultHandler defaultHandler) {
        super(ContextKeys.key);
        this.handlerKind = 2;
    }

    @Override
    public final void handleException(TaskOptions taskOptions, Throwable th) {
        switch (this.handlerKind) {
        }
    }

    public CoroutineErrorHandler(ElementKey elementKey, int i) {
        super(elementKey);
        this.handlerKind = i;
    }

    private final void reportDebug(TaskOptions taskOptions, Throwable th) {
    }

    private final void reportWarning(TaskOptions taskOptions, Throwable th) {
    }

    private final void reportInfo(TaskOptions taskOptions, Throwable th) {
    }

    private final void reportError(TaskOptions taskOptions, Throwable th) {
    }
}

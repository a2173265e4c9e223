/*
 * Continuation that does nothing: every instance reports the empty coroutine context and ignores
 * any result passed to resumeWith, whatever its kind.
 */
package unnamed;

public final class ContinuationStub implements Continuation {
    /**
     * Shared instance with kind 0, usable wherever a no-op continuation is needed.
     */
    public static final ContinuationStub instance = new ContinuationStub(0);
    public final int kind;

    public ContinuationStub(int i) {
        this.kind = i;
    }

    private final void ignoreFirst(Object obj) {
    }

    private final void ignoreSecond(Object obj) {
    }

    @Override
    public final CoroutineContext getContext() {
        int i = this.kind;
        return EmptyCoroutineContext.instance;
    }

    @Override
    public final void resumeWith(Object obj) {
        int i = this.kind;
    }
}

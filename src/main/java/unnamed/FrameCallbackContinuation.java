/*
 * Bridges one Choreographer frame to a continuation. When the frame arrives, onFrame runs with the
 * frame time in nanoseconds, and its return value resumes the continuation.
 */
package unnamed;

import android.view.Choreographer;

public final class FrameCallbackContinuation implements Choreographer.FrameCallback {
    public final ResultContinuation2 continuation;
    public final UnaryCallback onFrame;

    public FrameCallbackContinuation(ResultContinuation2 continuation, FrameDispatcher frameDispatcher,
            UnaryCallback onFrame) {
        this.continuation = continuation;
        this.onFrame = onFrame;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        UnaryCallback callback = onFrame;
        Object result;
        // Any Throwable from onFrame is wrapped in a FailureResult, so the continuation still
        // resumes, with that failure.
        try {
            result = callback.invoke(frameTimeNanos);
        } catch (Throwable e) {
            result = new FailureResult(e);
        }
        continuation.resumeWith(result);
    }
}

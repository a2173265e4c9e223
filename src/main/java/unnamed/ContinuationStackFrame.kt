/*
 * Bridges an owner's slots of continuations to coroutine machinery: the context comes from the
 * nearest frame at or below the owner's index that is neither null nor this one, resumption
 * forwards to the owner, and callerFrame walks the slots downward one call at a time.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * Continuation that exposes the continuations held by [owner] as a chain of stack frames,
 * walking from the owner's current index downwards.
 */
class ContinuationStackFrame(
    val owner: ContinuationOwner,
) : Continuation<Any?>,
    CoroutineStackFrame {

    /**
     * Cursor for callerFrame, where Integer.MIN_VALUE means the walk has not started or has just
     * ended, so the next call restarts at the owner's index.
     */
    var frameIndex = Integer.MIN_VALUE

    override val context: CoroutineContext get() {
        val frames = owner.continuations
        var currentIndex = owner.index
        val current = frames[currentIndex]
        if (current != this && current != null) return current.context
        currentIndex--
        while (currentIndex >= 0) {
            val next = frames[currentIndex--]
            if (next != this && next != null) return next.context
        }
        // Reached when every slot from the owner's index down to 0 is null or this frame itself.
        error("Not started")
    }

    override fun resumeWith(result: Result<Any?>) {
        if (result.isFailure) {
            owner.resumeWithResult(Result.failure<Any?>(result.exceptionOrNull()!!))
            return
        }
        owner.advance(false)
    }

    override val callerFrame: CoroutineStackFrame? get() {
        var continuation: Continuation<*>? = ContinuationDefaults.placeholder
        val owner = owner
        if (frameIndex == Integer.MIN_VALUE) frameIndex = owner.index
        val i = frameIndex
        if (i < 0) {
            frameIndex = Integer.MIN_VALUE
            continuation = null
        } else try {
            val frame = owner.continuations[i]
            if (frame != null) {
                frameIndex = i - 1
                continuation = frame
            }
        } catch (_: Throwable) { }
        return continuation as? CoroutineStackFrame
    }

    override val stackTraceElement: StackTraceElement? get() = null
}

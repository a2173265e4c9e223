/*
 * Forwards every channel call to the wrapped ChannelImpl, so that the job and the channel are shut
 * down together. Cancelling closes the channel first and then cancels the job through onCancel. A
 * plain close only closes the channel and leaves the job alone.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Job whose channel operations are all forwarded to [channel].
 */
public abstract class DelegatingChannel(
    parentContext: CoroutineContext,
    val channel: ChannelImpl,
    initParentJob: Boolean,
    active: Boolean
) : FutureCompletionBase(parentContext, initParentJob, active), ChannelLike {

    final override val onReceiveOrNull: ScopeType get() = channel.onReceiveOrNull
    final override val onReceiveSelect: ScopeType get() = channel.onReceiveSelect

    final override fun poll(): Any? = channel.poll()

    final override fun iterator(): DelegatingChannelIterator = DelegatingChannelIterator(channel)

    final override fun cancelWith(cause: CancellationException?) {
        // A cancel after the job is already cancelled does nothing. A null cause is replaced with
        // a CancellationError built from describe() and this job.
        if (isCancelled) return
        cancelInternal(cause ?: CancellationError(describe(), null, this))
    }

    // The channel is cancelled first, then this job
    final override fun cancelInternal(cause: CancellationException) {
        channel.close(cause, true)
        onCancel(cause)
    }

    final override fun invokeOnClose(handler: Action1) {
        channel.invokeOnClose(handler)
    }

    final override fun receive(continuation: Continuation<Any?>): Any? {
        return channel.receive(continuation)
    }

    override fun send(element: Any?): Any? {
        return channel.send(element)
    }

    override fun sendOrReceive(continuation: Continuation<Any?>, element: Any?): Any? {
        return channel.sendOrReceive(continuation, element)
    }

    override fun close(cause: Throwable?): Boolean {
        // This passes false where cancelInternal passes true. It does not call onCancel, so
        // closing never cancels this job.
        return channel.close(cause, false)
    }

    final override fun consumeEachSafe(lambda: SuspendLambda): Any? {
        return ChannelImpl.consumeEachSafe(channel, lambda)
    }

}

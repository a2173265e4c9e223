/*
 * Two-step coroutine frame driven by label. The first resume starts block with receiver and this
 * frame as its continuation, and the second resume returns the value block completed with.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Runs [block] with [receiver] once and then hands back the value it resumes with.
 */
class SuspendInvokeContinuation(
    completion: Continuation<Any?>?,
    context: CoroutineContext?,
    val block: ComposableFunction2,
    val receiver: Continuation<Any?>?,
) : ContinuationImpl(completion, context) {
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Label 0 runs the block and label 1 returns its result. Any later resume goes to
        // ErrorThrower as an already completed coroutine.
        return when (label) {
            0 -> {
                label = 1
                result.getOrThrow()

                // If block finishes without suspending, its value is returned at once and step 1
                // never runs.
                block.invoke(receiver, this)
            }
            1 -> {
                label = 2
                val output = result.getOrThrow()

                output
            }
            else -> {
                ErrorThrower.illegalState("This coroutine had already completed")
                null
            }
        }
    }
}

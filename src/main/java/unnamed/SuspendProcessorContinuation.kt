// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendProcessorContinuation(val owner: SuspendProcessor, completion: Continuation<Any?>) :
    ContinuationImpl(completion) {
    var label = 0
    /**
     * Kept on this object across suspensions; nothing in this class reads it.
     */
    var step: ProcessingStep? = null
    var result: Result<Any?> = Result.success(null)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of label and keeps its low bits.
        label = label or Int.MIN_VALUE
        // Re-enters owner.process with a null argument and this continuation.
        return owner.process(null, this)
    }
}

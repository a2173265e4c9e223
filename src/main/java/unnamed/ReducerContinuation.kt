// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ReducerContinuation(val owner: Reducer, completion: ContinuationImpl) :
    ContinuationImpl(completion) {

    /**
     * These fields persist on this object across suspensions; nothing in this class reads them.
     */
    var state: ReductionState? = null
    var firstIndex = 0
    var secondIndex = 0
    var spilledValue: Any? = null
    var result: Result<Any?> = Result.success(null)
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of label and keeps its low bits, so the stored step is not lost.
        label = label or Int.MIN_VALUE
        // Calls the static Reducer.reduce with the owner, two null arguments and this
        // continuation.
        return Reducer.reduce(owner, null, null, this)
    }
}

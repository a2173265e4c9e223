// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CoordinatorResumeContinuation(val owner: Coordinator, completion: ContinuationImpl) :
    ContinuationImpl(completion) {
    /**
     * These fields live on this object rather than the stack, so values stored in them outlive
     * each suspension.
     */
    var spilledFirst: Any? = null
    var spilledFlag = false
    var result: Result<Any?> = Result.success(null)
    var spilledSecond: Any? = null
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of label while keeping its low bits unchanged.
        label = label or Int.MIN_VALUE
        // Calls the static Coordinator.process with the owner, a null argument, false and this
        // continuation.
        return Coordinator.process(owner, null, false, this)
    }
}

/*
 * Resumes a suspended call to owner.continueWith: the outcome is stored in result and the method
 * is re-entered with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateMachineContinuation2(
    val owner: SuspendOwner,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit is set and the low bits are kept, so label 1 becomes Int.MIN_VALUE + 1.
        label = label or Int.MIN_VALUE
        return owner.continueWith(this)
    }
}

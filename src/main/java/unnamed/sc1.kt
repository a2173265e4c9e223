/*
 * Resumes owner.fetchWithRetry with this continuation after putting the outcome in input. node,
 * value and first are left untouched here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class GroupSuspendContinuation(
    val owner: ServiceHolder,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var node: GroupNode? = null
    var value: Any? = null
    var input: Any? = null
    var first: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        input = result.value
        // Sets the sign bit and keeps the low bits, so label 2 becomes Int.MIN_VALUE + 2.
        label = label or Int.MIN_VALUE
        return owner.fetchWithRetry(null, null, this)
    }
}

/*
 * Resumes LoaderHelper.step after a suspension: it stores the result, sets label's sign bit and
 * re-enters step with null scope and end, start 0f and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class StepContinuation(
    completion: ParentContinuation?,
) : ContinuationImpl(completion) {
    var source: FetchJob? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return LoaderHelper.step(
            scope = null,
            start = 0f,
            end = null,
            continuation = this,
        )
    }
}

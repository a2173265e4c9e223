/*
 * Resume frame for the owner's fetch that keeps the input, value, state, item and index across
 * suspensions. The resume outcome goes into resumeResult, which is kept separate from the result
 * field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class TransformContinuation(
    val owner: ScreenScraperClient,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var input: Any? = null
    var value: Any? = null
    var state: Any? = null
    var result: Any? = null
    var item: Any? = null
    var index: Int = 0
    var label: Int = 0
    var resumeResult: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.resumeResult = result.value
        label = label or Int.MIN_VALUE
        return owner.fetch(this)
    }
}

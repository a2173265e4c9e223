/*
 * Resume frame for StateHolder.collect that keeps one input value. Each resume stores the raw
 * outcome, sets the label's sign bit and calls collect again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateResumeContinuation(
    val outer: StateHolder,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    var input: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return outer.collect(null, this)
    }
}

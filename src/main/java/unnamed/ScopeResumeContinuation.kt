/*
 * Resume frame for ScopeHolder.process that saves a tagged value, a boolean and an owner. Each
 * resume stores the raw outcome, flags the label and calls process again with false as its flag
 * argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ScopeResumeContinuation(
    val outer: ScopeHolder,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var tagged: Tagged? = null
    var ignoreFlag: Boolean = false
    var result: Any? = null
    var owner: ScopeHolder? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return ScopeHolder.process(outer, false, this)
    }
}

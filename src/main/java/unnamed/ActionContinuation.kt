/*
 * Resume frame for ActionRunnerHolder.execute: its fields keep execute's locals across suspension.
 * Each resume stores the raw outcome, sets the label's sign bit and calls execute again with this
 * frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ActionContinuation(
    val outer: ActionRunnerHolder,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var session: ActionSession? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return outer.execute(null, this)
    }
}

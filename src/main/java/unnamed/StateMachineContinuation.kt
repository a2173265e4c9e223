@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for a suspend call on the owner; it saves the label and locals so the call can pick
 * up at the right step when resumed.
 */
class StateMachineContinuation(
    val owner: FunctionsPlugin,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    var state: HttpResponseImpl? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells the owner's state machine that this is a resumed call
        this.label = this.label or Integer.MIN_VALUE
        return owner.invokeFunction(null, this)
    }
}

/*
 * Keeps the locals of StateHolderOwner.runUpdate across suspensions in the L$ slots, typed where
 * known as HeldState or StateSource. On resumption it records the result, sets label's sign bit to
 * mark re-entry, and calls runUpdate again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class HolderContinuation(val `this$0`: StateHolderOwner, completion: ContinuationImpl?) :
    ContinuationImpl(completion) {
    var `L$0`: Any? = null
    var `L$1`: Any? = null
    var `L$2`: HeldState? = null
    var `L$3`: StateSource? = null
    var `L$4`: HeldState? = null
    var `L$5`: HeldState? = null
    var `L$6`: HeldState? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Integer.MIN_VALUE
        return StateHolderOwner.runUpdate(this.`this$0`, null, null, null, null, this)
    }
}

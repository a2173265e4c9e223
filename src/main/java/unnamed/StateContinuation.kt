/*
 * Saves the request and store used by StateStoreOwner.persist while it is suspended. On resumption
 * it records the result, sets label's sign bit to signal re-entry, and calls persist with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateContinuation(`this$0`: StateStoreOwner, completion: ContinuationImpl?) :
    ContinuationImpl(completion) {
    val `this$0`: StateStoreOwner = `this$0`

    var request: StoreRequest? = null
    var store: StateStoreOwner? = null

    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Integer.MIN_VALUE
        return StateStoreOwner.persist(`this$0`, this)
    }
}

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the locals saved across suspension points of ManagerOwner.runManaged.
 */
class ManagerContinuation(val `this$0`: ManagerOwner, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var `L$0`: WorkSource? = null
    var `L$1`: WorkItem? = null
    var `L$2`: JobHandle? = null
    var `L$3`: ManagerOwner? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Integer.MIN_VALUE
        // The result of runManaged is returned, so resumption reports completion or suspension as it occurred.
        return ManagerOwner.runManaged(this.`this$0`, null, this)
    }
}

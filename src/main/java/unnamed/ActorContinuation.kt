/*
 * Holds the suspended state of action.collectTo so the call can resume later. The fields keep
 * values saved across a suspension, and invokeSuspend re-enters collectTo with this object as its
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.FlowCollector

class ActorContinuation(@JvmField val action: DelayedPostAction, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField
    var isCancelled: Int = 0
    @JvmField
    var savedAction: DelayedPostAction? = null
    @JvmField
    var cancellationCount: Any? = null
    @JvmField
    var savedCollector: FlowCollector<*>? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.cancellationCount = result.value
        // ORing in Int.MIN_VALUE sets only the sign bit; the lower bits keep their stored value.
        this.isCancelled = this.isCancelled or Int.MIN_VALUE
        return action.collectTo(null, this)
    }
}

/*
 * Resume frame for FlowHolder.collectFlow that holds the collector and the flow state. It keeps no
 * owner, so each resume calls collectFlow with only this frame and two nulls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FlowContinuation(
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var collector: FlowSink? = null
    var result: Any? = null
    var label: Int = 0
    var state: FlowState? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return FlowHolder.collectFlow(null, null, this)
    }
}

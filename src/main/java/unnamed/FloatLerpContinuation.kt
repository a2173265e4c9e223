/*
 * Holds the suspended state of FloatLerp.animate. The fields target, spec and fraction keep that
 * call's values across a suspension. invokeSuspend re-enters FloatLerp.animate with this
 * continuation and passes null and 0.0f for its other arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FloatLerpContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField
    var target: LerpTarget? = null
    @JvmField
    var spec: LerpSpec? = null
    @JvmField
    var cancellationCount: Any? = null
    @JvmField
    var fraction: Float = 0f
    @JvmField
    var isCancelled: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.cancellationCount = result.value
        this.isCancelled = this.isCancelled or Int.MIN_VALUE
        return FloatLerp.animate(null, 0.0f, null, null, null, this)
    }
}

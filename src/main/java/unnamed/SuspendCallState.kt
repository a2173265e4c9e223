/*
 * Holds the suspended state of CallHelper.execute. savedArgument and savedReceiver keep values
 * across a suspension. invokeSuspend stores the result, sets the sign bit of isCancelled and
 * re-enters execute with null and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendCallState(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField
    var savedArgument: Any? = null
    @JvmField
    var cancellationCount: Any? = null
    @JvmField
    var isCancelled: Int = 0
    @JvmField
    var savedReceiver: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.cancellationCount = result.value
        this.isCancelled = this.isCancelled or Int.MIN_VALUE
        return CallHelper.execute(null, this)
    }
}

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendCallContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField
    var callback: Function1<*, *>? = null

    var result: Result<Any?> = Result.success(null)

    @JvmField
    var label = 0

    @JvmField
    var scope: PointerScope? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The result is stored before re-entry so the resumed state machine can read it.
        this.result = result
        // Flags the frame as resumed so the detection call continues from its saved state.
        label = label or Int.MIN_VALUE
        return GestureDetection.detect(null, 0L, null, this)
    }
}

// ContinuationImpl and Result.value are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Frame that holds the locals DrawContextHelper.execute keeps across a suspension: the scope, job,
 * session, request, results, two counters, the last result and state bits.
 */
class SuspendState(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField
    var scope: FrameState? = null
    @JvmField
    var job: JobState? = null
    @JvmField
    var session: SessionState? = null
    @JvmField
    var request: ExecuteResult? = null
    @JvmField
    var results: List<*>? = null
    @JvmField
    var index = 0
    @JvmField
    var count = 0
    @JvmField
    var result: Any? = null
    @JvmField
    var stateBits = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the top bit of stateBits and leaves the lower bits as they are. Execute then runs
        // with null arguments, so it must rely on this frame's fields.
        stateBits = stateBits or Integer.MIN_VALUE
        return DrawContextHelper.execute(null, null, null, null, this)
    }
}

/*
 * Keeps the suspended state of LambdaDispatcher.dispatch between resumptions, including a
 * RenderMode, a tag and the step label, and the suppression allows extending the internal
 * ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of [LambdaDispatcher.dispatch]. */
class OwnerContinuation2(
    val owner: LambdaDispatcher,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var stateHolder: RenderMode? = null
    var result: Result<Any?> = Result.success(null)
    var tag: String? = null
    var label: Int = 0

    /**
     * Records the resumed result and sets label's sign bit before re-entering dispatch, passing
     * only owner and this object while the other two arguments are null.
     */
    public override fun invokeSuspend(o: Result<Any?>): Any? {
        result = o
        label = label or Int.MIN_VALUE
        return LambdaDispatcher.dispatch(owner, null, null, this)
    }
}

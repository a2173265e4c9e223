/*
 * Resumes ModelSuspendHelper.suspendModel with this continuation as its last argument and null for
 * the first two, after storing the outcome in result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ModelSuspendContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * owner and model are not assigned or read inside this class.
     */
    var owner: ModelOwner? = null
    var result: Any? = null
    var label = 0
    var model: HttpResponseImpl? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return ModelSuspendHelper.suspendModel(null, null, this)
    }
}

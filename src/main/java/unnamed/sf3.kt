/*
 * Resumes owner.obtain with null for its first three arguments and this continuation last, after
 * storing the outcome in result. cache, cacheKey, manager and context are not written here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ContextSuspendContinuation(
    val owner: TypedHolder2Owner,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var cache: ServiceCache? = null
    var cacheKey: String? = null
    var manager: Mutex? = null
    var context: Context? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the sign bit and keeps the low bits, so label 1 becomes Int.MIN_VALUE + 1.
        label = label or Int.MIN_VALUE
        return owner.obtain(null, null, null, this)
    }
}

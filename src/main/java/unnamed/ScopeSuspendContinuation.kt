/*
 * Holds the suspended state of holder.fetch. The fields entry, savedValue and savedHolder keep
 * that call's values across a suspension. invokeSuspend stores the result, sets the sign bit of
 * isCancelled and re-enters fetch with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ScopeSuspendContinuation(@JvmField val holder: ScopeHolder, completion: ContinuationImpl) : ContinuationImpl(completion) {
    @JvmField
    var entry: ScopeEntry? = null
    @JvmField
    var savedValue: Any? = null
    @JvmField
    var cancellationCount: Any? = null
    @JvmField
    var savedHolder: ScopeHolder? = null
    @JvmField
    var isCancelled: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.cancellationCount = result.value
        this.isCancelled = this.isCancelled or Int.MIN_VALUE
        return holder.fetch(this)
    }
}

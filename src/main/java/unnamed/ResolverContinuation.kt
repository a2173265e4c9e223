// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ResolverContinuation(val owner: Resolver, completion: ContinuationImpl) :
    ContinuationImpl(completion) {
    var first: Any? = null
    var second: Any? = null
    var third: Result<Any?> = Result.success(null)
    var spilled: Any? = null
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The resume value goes into third; this class has no field named result.
        this.third = result
        // ORing in Int.MIN_VALUE sets the sign bit and keeps the low bits of label.
        label = label or Int.MIN_VALUE
        // Re-enters owner.resolve with three nulls and this continuation.
        return owner.resolve(null, null, null, this)
    }
}

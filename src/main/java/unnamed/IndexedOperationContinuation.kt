// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class IndexedOperationContinuation(val owner: IndexedOperation, completion: Continuation<Any?>) :
    ContinuationImpl(completion) {
    var label = 0
    var result: Result<Any?> = Result.success(null)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // ORing in Int.MIN_VALUE sets the sign bit and leaves the low bits of label as they were.
        label = label or Int.MIN_VALUE
        // Resumes owner.perform with 0 and this continuation, after label and result were set just
        // above.
        return owner.perform(0, this)
    }
}

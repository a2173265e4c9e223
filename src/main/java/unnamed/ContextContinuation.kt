/*
 * Resume frame for ContextHolder.load that keeps a Context, a Session and an input value across
 * suspensions. Each resume stores the raw outcome, flags the label and calls load again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ContextContinuation(
    val owner: ContextHolder,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var context: Context? = null
    var session: Session? = null
    var result: Any? = null
    var input: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return ContextHolder.load(owner, null, null, this)
    }
}

/*
 * Resume frame for SliderController.runLambda that keeps a scope entry, a suspend lambda and an
 * owner controller across suspensions. Each resume stores the raw outcome, flags the label and
 * calls runLambda again through outer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.SuspendLambda

class LambdaContinuation(
    val outer: SliderController,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var scope: ScopeEntry? = null
    var lambda: SuspendLambda? = null
    var result: Any? = null
    var owner: SliderController? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return SliderController.runLambda(outer, null, null, this)
    }
}

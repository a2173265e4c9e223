/*
 * Resume frame for ArrayHolder.resolve that keeps the name, the names array, the index, the count
 * and the loader job across suspensions. Each resume stores the raw outcome, flags the label and
 * calls resolve again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ArrayContinuation(
    val outer: ArrayHolder,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var name: String? = null
    var names: Array<String>? = null
    var index: Int = 0
    var job: ResourceLoader? = null
    var count: Int = 0
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return ArrayHolder.resolve(outer, null, 0, this)
    }
}

/*
 * Holds the resumption state of forward on the nested DelegateWrapper: on resume it saves the
 * result, sets the sign bit of label and re-enters forward with a null argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendDelegateContinuation(
    val nestedHolder: DelegateWrapper,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    var holder: DelegateWrapper? = null
    var value: Any? = null

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        result = obj.value
        label = label or Int.MIN_VALUE
        return nestedHolder.forward(null, this)
    }
}

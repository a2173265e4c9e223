/*
 * Continuation for a suspended StateMachine.execute call: on resume it stores the result, sets
 * label's sign bit to mark a resumption, and calls execute again with 0L and null, returning its
 * result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class StateMachineContinuation3(
    @JvmField val target: StateMachine,
    completion: BaseContinuationImpl?,
) : ContinuationImpl(completion) {

    @JvmField internal var result: Any? = null
    @JvmField internal var label: Int = 0
    @JvmField internal var owner: Owner? = null

    override fun invokeSuspend(o: Result<Any?>): Any? {
        result = o.value
        label = label or Int.MIN_VALUE
        val result = target.execute(0L, null, this)
        return result
    }
}

/*
 * Holds PollWrapper.poll state across suspensions, including channel, element, failure and two
 * long marks. On resume it saves the result, sets label's sign bit and calls poll with null
 * arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendStateHolder(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var channel: Any? = null
    var element: Any? = null
    var failure: Throwable? = null
    var owner: Any? = null
    var startMark: Long = 0L
    var endMark: Long = 0L
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        result = obj.value
        label = label or Int.MIN_VALUE
        return PollWrapper.poll(null, null, this)
    }
}

/*
 * Holds the resumption state of the owner's readNext call: on resume it saves the result, sets the
 * sign bit of labelState to mark a resumed frame, and calls readNext again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class FlowCollectContinuation(
    val owner: StreamWrapperOwner,
    impl: ContinuationImpl
) : ContinuationImpl(impl) {
    var nestedValue: SegmentWrapper? = null
    var element: Any? = null
    var result: Any? = null
    var started: Boolean = false
    var labelState: Int = 0

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        result = obj.value
        labelState = labelState or Int.MIN_VALUE
        return owner.readNext(false, this)
    }
}

/*
 * Carries the scheduler, task and value of SchedulerOwner.schedule across suspension. On
 * resumption, invokeSuspend stores the incoming result, flags label's sign bit, and calls schedule
 * again with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SchedulerContinuation(`this$0`: SchedulerOwner, completion: ContinuationImpl?) :
    ContinuationImpl(completion) {
    val `this$0`: SchedulerOwner = `this$0`

    var scheduler: SchedulerOwner? = null
    var task: ScheduledTask? = null

    var value: Any? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Integer.MIN_VALUE
        return SchedulerOwner.schedule(`this$0`, null, this)
    }
}

/*
 * Holds the suspended state of AnimationOwner.animate, namely the animator, index and previous
 * index. On resumption it stores the result, sets the sign bit of label and re-enters animate with
 * itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class AnimationContinuation(`this$0`: AnimationOwner, completion: ContinuationImpl?) :
    ContinuationImpl(completion) {
    val `this$0`: AnimationOwner = `this$0`

    var animator: AnimationOwner? = null

    var index: Int = 0
    var previousIndex: Int? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Integer.MIN_VALUE
        return `this$0`.animate(0, 0f, this)
    }
}

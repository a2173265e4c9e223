/*
 * Holds the suspended state of AnimatedOffsetOwner.animateOffset between resumptions, and the
 * file-level suppression is what lets it extend the internal ContinuationImpl class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of [AnimatedOffsetOwner.animateOffset], resumed with a start offset of `0`. */
class LongOffsetContinuation(
    val owner: AnimatedOffsetOwner,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    var offset: Long = 0L

    /**
     * Stores the resumed result and sets label's sign bit, then re-enters animateOffset with this
     * object as its continuation.
     */
    public override fun invokeSuspend(o: Result<Any?>): Any? {
        result = o
        label = label or Int.MIN_VALUE
        return owner.animateOffset(0L, this)
    }
}

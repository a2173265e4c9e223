/*
 * Runs a three-argument suspend block that animates a float from the source and writes the
 * finished value into the target's c field. invoke builds a fresh instance bound to the given
 * continuation, stores the drag context in scope and starts it. invokeSuspend moves through labels
 * 0 and 1, so a suspended animate call later resumes straight at the final write.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class AnimatedFloatLambda(
    val target: jo6,
    val source: MutableSourceWrapper,
    val spec: SpecWrapper,
    val velocity: Float,
    completion: Continuation<Any?>?
) : SuspendLambda(3, completion), Function3<Any?, Any?, Any?, Any?> {
    var scope: Any? = null
    var label: Int = 0

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val context = p1 as DragContext
        val ch = p3 as Continuation<Any?>
        val lambda = AnimatedFloatLambda(target, source, spec, velocity, ch)
        lambda.scope = context
        return lambda.invokeSuspend(Unit)
    }

    override fun invokeSuspend(value: Any?): Any? {
        var obj = value
        val holder: jo6
        if (label != 0) {
            if (label != 1) {
                ErrorThrower.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            holder = scope as jo6
            Results.throwOnFailure(obj)
        } else {
            Results.throwOnFailure(obj)
            val context = scope as DragContext
            val step = MotionStep(1, spec, context)
            holder = target
            // scope is reused to keep the target across the suspension, because the drag context
            // is no longer needed once the step is built.
            scope = holder
            label = 1
            val animated = source.animate(step, velocity, this)
            if (animated === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            obj = animated
        }
        holder.c = (obj as Number).toFloat()
        return Unit
    }
}

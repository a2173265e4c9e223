/*
 * Runs a suspend block that collects the source into a FlowValueSource built around the target.
 * kind picks the code passed to FlowValueSource: 1 for kind 0 and 3 for any other kind. create
 * keeps kind and invoke creates a fresh instance and runs it. The body has one suspension point,
 * and label 1 means collection has returned, so only a failure check remains.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class RetryLambda(
    val source: FlowSourceWrapper,
    val target: TargetWrapper,
    completion: Continuation<Any?>?,
    val kind: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Label 0 means not started and 1 means collect was called; any other value fails the call.
     */
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> {
        // Both branches pass kind through unchanged, so a created copy keeps its variant.
        return when (kind) {
            0 -> {
                RetryLambda(source, target, completion as Continuation<Any?>, 0)
            }
            else -> {
                RetryLambda(source, target, completion as Continuation<Any?>, 1)
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as qj1
        val continuation = p2 as Continuation<Any?>
        return when (kind) {
            0 -> {
                (create(scope, continuation) as RetryLambda).invokeSuspend(Unit)
            }
            else -> {
                (create(scope, continuation) as RetryLambda).invokeSuspend(Unit)
            }
        }
    }

    override fun invokeSuspend(value: Any?): Any? {
        var vx: Any? = Unit
        when (kind) {
            0 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        Results.throwOnFailure(value)
                    } else {
                        ErrorThrower.fail("call to 'resume' before 'invoke' with coroutine")
                        vx = null
                    }
                } else {
                    Results.throwOnFailure(value)
                    val step = FlowValueSource(target, 1)
                    label = 1
                    // label is set before calling collect so that a resume after suspension takes
                    // the label 1 branch. The value collect returns is discarded unless it signals
                    // suspension, and otherwise Unit is returned.
                    if (source.collect(step, this) === COROUTINE_SUSPENDED) {
                        vx = COROUTINE_SUSPENDED
                    }
                }
                return vx
            }
            else -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        Results.throwOnFailure(value)
                    } else {
                        // After the failure call, null is returned.
                        ErrorThrower.fail("call to 'resume' before 'invoke' with coroutine")
                        vx = null
                    }
                } else {
                    Results.throwOnFailure(value)
                    val step = FlowValueSource(target, 3)
                    label = 1
                    if (source.collect(step, this) === COROUTINE_SUSPENDED) {
                        vx = COROUTINE_SUSPENDED
                    }
                }
                return vx
            }
        }
    }
}

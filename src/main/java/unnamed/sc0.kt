/*
 * Runs target.dispatch as a two-argument suspend lambda. Variant 0 dispatches with
 * DispatcherType.Default and any other variant with UserInput. invoke builds a fresh copy through
 * create and starts it with Unit. invokeSuspend moves step from 0 to 1 before dispatching and
 * returns COROUTINE_SUSPENDED if dispatch suspends. A later resume at step 1 rethrows any failure
 * and finishes with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class DispatchSuspendLambda(
    val target: DispatchStep,
    completion: Continuation<Any?>?,
    val variant: Int
) : SuspendLambda(2, completion), ComposableFunction2 {
    /**
     * 0 means not started, and 1 means dispatch has been called.
     */
    var step = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Variant 0 stays 0, and every other variant maps to 1. Both keep the same branch in
        // invokeSuspend, which only tests variant != 0.
        return if (variant == 0) {
            DispatchSuspendLambda(target, completion as Continuation<Any?>, 0) as Continuation<Unit>
        } else DispatchSuspendLambda(target, completion as Continuation<Any?>, 1) as Continuation<Unit>
    }

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        val completion = p2 as Continuation<*>
        // The scope argument is not used beyond the cast. Each call runs a new instance, so this
        // one's step is never advanced.
        return if (variant == 0) {
            (create(scope, completion) as DispatchSuspendLambda).invokeSuspend(Result.success<Any?>(Unit))
        } else (create(scope, completion) as DispatchSuspendLambda).invokeSuspend(Result.success<Any?>(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val done: Any = Unit
        val suspended = COROUTINE_SUSPENDED
        if (variant != 0) {
            val label = step
            // Any step other than 0 or 1 is treated as a resume without a prior invoke and fails.
            if (label != 0) {
                if (label == 1) {
                    Results.throwOnFailure(result)
                } else {
                    ErrorThrower.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            } else {
                Results.throwOnFailure(result)
                // step is set before dispatch, so a resume after suspension takes the step-1 path
                // instead of dispatching again.
                step = 1
                if (target.dispatch(DispatcherType.UserInput, this) === suspended) {
                    return suspended
                }
            }

            return done
        } else {
            val label = step
            if (label != 0) {
                if (label == 1) {
                    Results.throwOnFailure(result)
                } else {
                    ErrorThrower.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            } else {
                Results.throwOnFailure(result)
                step = 1
                if (target.dispatch(DispatcherType.Default, this) === suspended) {
                    return suspended
                }
            }

            return done
        }
    }
}

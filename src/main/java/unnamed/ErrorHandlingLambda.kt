/*
 * A three-argument suspend lambda whose behaviour depends on variant: variant 0 awaits
 * RecoveryHandler.recover on its owner, and variant 1 awaits ToggleHandler.handle. invoke builds a
 * fresh instance bound to the continuation passed as its third argument and starts it.
 * invokeSuspend is the state machine: label 0 is the first run and label 1 is the resumption after
 * suspending.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

@Suppress("UNCHECKED_CAST")
class ErrorHandlingLambda : SuspendLambda, ComposableFunction3<Any?, Any?, Any?, Any?> {
	var label : Int
	val variant : Int
	var owner : Any?

	// variant 0: resumes the recovery handler
	constructor(owner : RecoveryHandler, completion : Continuation<Any?>?) : super(3, completion) {
		this.label = 0
		this.variant = 0
		this.owner = owner
	}

	// variant 1: the toggle handler is set after construction
	constructor(arity : Int, completion : Continuation<Any?>?) : super(arity, completion) {
		this.label = 0
		this.variant = 1
		this.owner = null
	}

	override fun invoke(p1 : Any?, p2 : Any?, p3 : Any?) : Any? {
		if (variant == 0) {
			val lambda = ErrorHandlingLambda(owner as RecoveryHandler, p3 as Continuation<Any?>?)
			return lambda.invokeSuspend(UnitValue.INSTANCE)
		} else {
			val p1 = p1 as ToggleHandler
			val p2 = p2 as Boolean
			val lambda = ErrorHandlingLambda(3, p3 as Continuation<Any?>?)
			lambda.owner = p1
			return lambda.invokeSuspend(UnitValue.INSTANCE)
		}
	}

	override fun invokeSuspend(result : Any?) : Any? {
		if (variant == 0) {
			when (label) {
				0 -> {
					Results.checkResult(result)
					val handler = owner as RecoveryHandler
					label = 1
					val r = RecoveryHandler.recover(handler, this)
					if (r == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
				}
				1 -> { Results.checkResult(result) }
				else -> { ErrorThrower.fail("call to 'resume' before 'invoke' with coroutine"); return null }
			}
			// Variant 0 completes with Unit whether recover returned at once or after resuming.
			return UnitValue.INSTANCE
		} else {
			when (label) {
				0 -> {
					Results.checkResult(result)
					val handler = owner as ToggleHandler
					label = 1
					val r = ToggleHandler.handle(handler, this)
					if (r == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
					// When handle does not suspend, its own value is returned; after a resume, the
					// label-1 branch returns the resumed value instead.
					return r
				}
				1 -> { Results.checkResult(result) }
				else -> { ErrorThrower.fail("call to 'resume' before 'invoke' with coroutine"); return null }
			}
			return result
		}
	}
}

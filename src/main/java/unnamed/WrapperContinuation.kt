/*
 * Holds the state of CoroutineDispatchers.dispatch, with two source slots, an index and a cursor
 * kept across suspension. Resuming stores the result, sets label's sign bit and calls dispatch
 * again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class WrapperContinuation(completion : Continuation<Any?>?) : ContinuationImpl(completion) {
	var sourceA   : Any? = null
	var sourceB   : Any? = null
	var index     : Int  = 0
	var cursor    : Any? = null
	var result    : Any? = null
	var label     : Int  = 0

	override fun invokeSuspend(value : Result<Any?>) : Any? {
		result = value.value
		val tmp = label
		label = tmp or Int.MIN_VALUE
		return CoroutineDispatchers.dispatch(null, null, this)
	}
}

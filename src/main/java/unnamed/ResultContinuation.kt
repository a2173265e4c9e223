/*
 * Holds the label and result for DispatcherHolder2.resolve. On resume it stores the result, sets
 * label's sign bit and calls resolve again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResultContinuation(completion : Continuation<Any?>?) : ContinuationImpl(completion) {
	var label  : Int = 0
	var result : Any? = null

	override fun invokeSuspend(value : Result<Any?>) : Any? {
		result = value.value
		val tmp = label
		label = tmp or Int.MIN_VALUE
		return DispatcherHolder2.resolve(null, this)
	}
}

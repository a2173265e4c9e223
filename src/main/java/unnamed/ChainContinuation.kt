/*
 * Holds the suspended state of ChainRunner.proceed. On resume it stores the result, sets the sign
 * bit of state and calls proceed again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ChainContinuation(
	val owner : ChainRunner,
	completion               : Continuation<Any?>?
) : ContinuationImpl(completion) {

	var result     : Any? = null
	var state      : Int  = 0
	var extra      : Any? = null

	override fun invokeSuspend(value : Result<Any?>) : Any? {
		result = value.value
		val tmp = state
		state = tmp or Int.MIN_VALUE
		return owner.proceed(this)
	}

}

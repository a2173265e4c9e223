/*
 * Holds the suspended state of StreamTask.execute, with task, collector and subscription slots
 * kept across suspension. Resuming stores the result, sets label's sign bit and calls execute
 * again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class TaskContinuation(
	val owner : StreamTask,
	completion               : Continuation<Any?>?
) : ContinuationImpl(completion) {

	var task         : StreamTask? = null
	var result       : Any? = null
	var label        : Int  = 0
	var collector    : ValueCollector? = null
	var subscription : TaskSubscription? = null

	override fun invokeSuspend(value : Result<Any?>) : Any? {
		result = value.value
		label = label or Int.MIN_VALUE
		return owner.execute(null, this)
	}
}

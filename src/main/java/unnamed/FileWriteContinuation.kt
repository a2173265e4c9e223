/*
 * Holds the suspended state of FileSink.write, with two FileOutputStream slots kept across
 * suspension. Resuming stores the result, sets label's sign bit and calls write again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.io.FileOutputStream
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FileWriteContinuation(
	val owner : FileSink,
	impl              : ContinuationImpl
) : ContinuationImpl(impl) {

	var result  : Any? = null
	var output        : FileOutputStream? = null
	var pendingOutput : FileOutputStream? = null
	var label   : Int = 0

	override fun invokeSuspend(value : Result<Any?>) : Any? {
		result = value.value
		val tmp = label
		label = tmp or Int.MIN_VALUE
		return owner.write(null, this)
	}
}

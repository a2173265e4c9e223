/*
 * Carries the suspended state of ReadOperations.read, such as its ByteReader, input and step
 * label, from one resumption to the next.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.io.EOFException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of [ReadOperations.read]. */
class ReadContinuation(
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var reader: ByteReader? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    var input: Any? = null

    /**
     * The annotation declares to Java callers the EOFException that re-entering read may raise.
     */
    @Throws(EOFException::class)
    public override fun invokeSuspend(o: Result<Any?>): Any? {
        result = o
        label = label or Int.MIN_VALUE
        // The first argument is null, so only this continuation is passed back into read.
        return ReadOperations.read(null, this)
    }
}

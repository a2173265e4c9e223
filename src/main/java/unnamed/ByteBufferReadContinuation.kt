// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.nio.ByteBuffer
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ByteBufferReadContinuation(val owner: ByteBufferReader, completion: ContinuationImpl) :
    ContinuationImpl(completion) {
    /**
     * Holds the latest resume value; nothing in this class reads it, so it is there for
     * owner.read.
     */
    var result: Result<Any?> = Result.success(null)
    var label = 0
    var buffer: ByteBuffer? = null

    @Throws(BufferReadException::class, BufferFormatException::class)
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // ORing in Int.MIN_VALUE sets the sign bit and keeps the low bits, so the stored step
        // survives.
        label = label or Int.MIN_VALUE
        // Re-enters owner.read with a null buffer and this object, so its declared read or format
        // exceptions reach the caller.
        return owner.read(null, this)
    }
}

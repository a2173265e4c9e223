/*
 * Holds TextDecoder.decode's state between suspensions in its charset, builder, buffer and decoder
 * fields. On resume it stores the delivered value in result, sets label's sign bit and calls
 * decode again with every argument null, passing itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.nio.charset.Charset
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DecodeContinuation(
    val owner: TextDecoder,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var charset: Charset? = null
    var builder: TextBuffer? = null
    var buffer: Any? = null
    var decoder: ByteSource? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return owner.decode(
            input = null,
            flush = null,
            output = null,
            endOfInput = null,
            continuation = this,
        )
    }
}

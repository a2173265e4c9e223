/*
 * Writes each collected value to the writer as charset-encoded text, puts the separator's bytes
 * before every value except the first, and waits on writer.awaitResult() after each value.
 */
package unnamed

import java.nio.charset.Charset

class EncodedChunkWriter(
    private val writer: Suspender,
    private val separator: ChunkSource,
    private val label: TemplateFormatter,
    private val transform: ValueSerializer,
    private val encoding: Charset,
) : FlowCollector<Any> {

    private var index = 0

    override suspend fun emit(value: Any) {
        val current = index++
        if (current < 0) {
            throw ArithmeticException("Index overflow has happened")
        }
        if (current > 0) {
            val bytes = separator.bytes
            EventLogger.raw(writer, bytes, 0, bytes.size)
        }
        val payload = label.format.render(transform, value)
        val encoded = TextBytes.encode(payload, encoding)
        EventLogger.raw(writer, encoded, 0, encoded.size)
        writer.awaitResult()
    }
}

/*
 * Stream contract for decoding input, exposing a flow, and suspending collect, await and emit.
 */
package unnamed

interface SuspendingStream {

    fun decode(input: StreamInput): Any

    fun getFlow(): Flow2

    suspend fun collect(binaryInvokable: BinaryInvokable)

    suspend fun await()

    suspend fun emit(unaryCallback: UnaryCallback)
}

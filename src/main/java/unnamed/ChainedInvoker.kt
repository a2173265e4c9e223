/*
 * Keeps a value in mutable state and, when value() runs, walks the calls list. It then reports the
 * current state value to callback, together with whether the calling coroutine is still active.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class ChainedInvoker(
    val calls: List<*>,
    value: Any?,
    val config: InvokerConfig,
    options: ChainOptions,
    val callback: Action1,
    tag: ChainTag,
) : ValueSource {

    val state: MutableValue = ValueStates.mutableOf(value)
    var firstRun = true

    suspend fun value() {
        try {
            val calls = this.calls
            val size = calls.size
            for (i in 0 until size) {
                // each call is only checked to be a non-null ChainCall
                calls[i] as ChainCall
            }
        } finally {
            // This runs in finally, so the callback fires even when one of the casts above throws.
            // In that case active reflects the coroutine at that moment.
            val active = CoroutineUtils.isActive(coroutineContext)

            firstRun = false

            callback.invoke(DataValue(state.value, active))
        }
    }

    override fun getValue(): Any? = state.value
}

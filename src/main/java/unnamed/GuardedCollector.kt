/*
 * Wraps a FlowCollector and forwards only some values, chosen by type. Type 0 unwraps a
 * StoreState, type 1 drops nulls, and any other type forwards only false.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class GuardedCollector(@JvmField val delegate: FlowCollector<Any?>, @JvmField val type: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (this.type) {
            0 -> {
                // A value that is not a StoreState fails this cast with ClassCastException.
                when (val state = value as StoreState) {
                    is FailedState -> throw state.cause
                    is LoadedState -> this.delegate.emit(state.value)
                    is UninitializedState, is UnexpectedState ->
                        error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
            }

            1 -> {
                if (value != null) {
                    this.delegate.emit(value)
                }
            }

            else -> {
                // A null or non-Boolean value makes this cast throw, so this branch needs
                // Boolean-only input.
                if (!(value as Boolean)) {
                    this.delegate.emit(value)
                }
            }
        }
    }
}

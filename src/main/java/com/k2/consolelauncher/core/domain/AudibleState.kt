package com.k2.consolelauncher.core.domain

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.updateAndGet

/**
 * Pure state machine: merges the activity-stack input with the pause-menu input into the
 * binary [audible] flag. No Android framework types so it is unit-testable.
 *
 * It only stores whatever int key it is handed in [setTopResumed].
 */
class AudibleState {
    /**
     * The inputs are kept together so that one atomic update sees a consistent pair.
     */
    private data class Inputs(
        val topResumed: Set<Int> = emptySet(),
        val pauseMenuFocused: Boolean = false,
    )

    private val inputs = MutableStateFlow(Inputs())
    private val audibleFlag = MutableStateFlow(false)

    /** Binary flag: true iff `topResumed` ≥1 ∨ `pauseMenuFocused`. */
    val audible = audibleFlag.asStateFlow()

    /** Activity-stack input: adds [uid] to the top-resumed set, or removes it. */
    fun setTopResumed(uid: Int, isTopResumedNonOnscreen: Boolean) {
        /**
         * updateAndGet may retry the lambda under contention, so it builds a fresh set each time
         * instead of mutating shared state.
         */
        val updated = inputs.updateAndGet { i ->
            val next = i.topResumed.toMutableSet().apply {
                // Adding a key that is already present, or removing one that is absent, leaves the
                // set unchanged.
                if (isTopResumedNonOnscreen) add(uid) else remove(uid)
            }
            i.copy(topResumed = next)
        }
        /**
         * Recomputes from the snapshot just written, not from a second read of inputs.
         */
        recompute(updated)
    }

    /** Pause-menu input. */
    fun setPauseMenuFocused(focused: Boolean) {
        val updated = inputs.updateAndGet { it.copy(pauseMenuFocused = focused) }
        recompute(updated)
    }

    private fun recompute(i: Inputs) {
        // Audible while any key is top-resumed or the pause menu has focus.
        audibleFlag.value = i.topResumed.isNotEmpty() || i.pauseMenuFocused
    }
}

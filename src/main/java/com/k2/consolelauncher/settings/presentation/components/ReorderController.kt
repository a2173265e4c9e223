package com.k2.consolelauncher.settings.presentation.components

import androidx.compose.runtime.mutableStateOf
import com.k2.consolelauncher.settings.domain.ReorderState
import com.k2.consolelauncher.settings.domain.moveItem

/** Holds a list's reorder state together with the callbacks that read and save the order. */
internal class ReorderController<T>(
    val order: () -> List<T>,
    val onSave: (List<T>) -> Unit,
) {
    /**
     * Each controller starts from an empty ReorderState; order and onSave are only read or called
     * by code that uses the controller.
     */
    val state = mutableStateOf(ReorderState<T>())

    /** Lifts the row at [index], keeping a snapshot of the list; a second select drops it. */
    fun pickUp(index: Int) {
        if (state.value.pickedIndex == null) {
            state.value = ReorderState(index, order())
        } else {
            drop()
        }
    }

    /** Moves the lifted row [step] places and saves the new order; nothing is lifted, nothing moves. */
    fun move(step: Int) {
        val picked = state.value.pickedIndex ?: return
        val moved = moveItem(picked, picked + step, order()) ?: return
        state.value = state.value.copy(pickedIndex = picked + step)
        onSave(moved)
    }

    /** Puts the lifted row down where it is; the order was saved with each move. */
    fun drop() {
        state.value = ReorderState()
    }

    /** Puts the lifted row back: the snapshot taken at pick-up is saved again. */
    fun cancel() {
        state.value.liftedFrom?.let(onSave)
        state.value = ReorderState()
    }

    /** Saves the order after a drag moved the row at [from] to [to]. */
    fun settle(from: Int, to: Int) {
        moveItem(from, to, order())?.let(onSave)
    }
}

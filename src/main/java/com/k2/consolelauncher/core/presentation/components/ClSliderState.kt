package com.k2.consolelauncher.core.presentation.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Observable state of a slider: the current flag plus a pending flag,
 * both starting as false.
 */
class ClSliderState {

    /**
     * Only this flag is written by update. The pending flag is never changed here.
     */
    val state: MutableState<Boolean> = mutableStateOf(false)

    val pending: MutableState<Boolean> = mutableStateOf(false)

    fun current(): Boolean = state.value

    /**
     * Writing a MutableState recomposes any reader of state.
     */
    fun update(newValue: Boolean) {
        state.value = newValue
    }
}

package com.k2.consolelauncher.settings.presentation.components

import androidx.compose.runtime.mutableStateOf
import com.k2.consolelauncher.settings.domain.ReorderState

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
}

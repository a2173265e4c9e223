/*
 * Writes a target grid index into state and calls the callback only when the index actually
 * differs from the current value.
 */
package com.k2.consolelauncher.core.presentation.components

import androidx.compose.runtime.MutableState

private fun syncStaticGridIndex(
    targetIndex: Int,
    currentState: MutableState<Int>,
    onIndexChange: (Int) -> Unit
) {
    val oldValue = currentState.value
    if (oldValue != targetIndex) {
        currentState.value = targetIndex
        onIndexChange(targetIndex)
    }
}

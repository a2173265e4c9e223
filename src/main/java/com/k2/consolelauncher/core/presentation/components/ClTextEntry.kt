/*
 * Holds one Compose state flag that starts false; anything reading it recomposes when it changes.
 */
package com.k2.consolelauncher.core.presentation.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class ClTextEntry {
    val enabledState: MutableState<Boolean> = mutableStateOf(false)
}

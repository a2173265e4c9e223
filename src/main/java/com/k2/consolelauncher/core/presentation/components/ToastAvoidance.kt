/*
 * Holds end and top insets for keeping clear of toasts; NONE is zero.
 */
package com.k2.consolelauncher.core.presentation.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class ToastAvoidance(val end: Dp = 0.dp, val top: Dp = 0.dp) {
    companion object {
        val NONE = ToastAvoidance()
    }
}

package com.k2.consolelauncher.core.presentation.components

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * A single boolean setting row; activating the row calls [onToggle].
 */
data class ToggleItem(
    val label: String,
    val enabled: Boolean,
    val onToggle: () -> Unit,
    val icon: ImageVector? = null,
    val trailing: String? = null
)

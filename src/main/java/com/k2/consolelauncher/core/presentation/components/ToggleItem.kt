package com.k2.consolelauncher.core.presentation.components

import unnamed.FontSpec

/**
 * A single boolean setting row; activating the row calls [onToggle].
 */
data class ToggleItem(
    val label: String,
    val enabled: Boolean,
    val onToggle: () -> Unit,
    val icon: FontSpec? = null,
    val trailing: String? = null
)

package com.k2.consolelauncher.core.presentation.components

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * A single selectable option: an arbitrary [value] shown through its [label]
 * and optional [description] and [icon].
 */
data class Choice<T>(
    val value: T,
    val label: String,
    val description: String? = null,
    val icon: ImageVector? = null,
    val enabled: Boolean = true,
)

package com.k2.consolelauncher.core.presentation.components

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * One contextual hint: the [buttons] it is shown for, its [label], an optional
 * [onClick] handler and [icon], and a [priority].
 */
data class ClHint(
    val buttons: List<ButtonType>,
    val label: String,
    val onClick: (() -> Unit)? = null,
    // The highest priority among the buttons; 100 when there are none.
    val priority: Int = buttons.maxOfOrNull { button ->
        when (button.ordinal) {
            // Per ordinal: 0 gives 90 and 1 gives 100; for example buttons with ordinals 0 and 9
            // give max(90, 20) = 90.
            0 -> 90
            1 -> 100
            in 7..17 -> 20
            else -> 50
        }
    } ?: 100,
    /** An optional icon drawn with the hint. */
    val icon: ImageVector? = null,
)

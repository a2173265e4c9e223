/*
 * Describes one tab by index, title and an optional icon painter.
 */
package com.k2.consolelauncher.core.presentation.components

import androidx.compose.ui.graphics.painter.Painter

data class TabOptions(
    val index: UShort,
    val title: String,
    val icon: Painter? = null
)

/*
 * Immutable spacing settings for the shortcut grid: content padding, horizontal and vertical gaps,
 * and an optional horizontal arrangement that defaults to null.
 */
package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.PaddingValues

@Immutable
internal data class ShortcutGridLayout(
    val contentPadding: PaddingValues,
    val horizontalSpacing: Dp,
    val verticalSpacing: Dp,
    val horizontalArrangement: Arrangement.Horizontal? = null
)

package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp

/**
 * Layout of a horizontal shortcut row: its content padding, the spacing between tiles, the edge it anchors to
 * ([anchor]) and whether focus stays anchored ([anchoredFocus]).
 */
internal data class ShortcutRowLayout(
    val contentPadding: PaddingValues,
    val spacing: Dp,
    val anchor: RowAnchor = RowAnchor.Start,
    val anchoredFocus: Boolean = false,
)

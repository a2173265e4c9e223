/*
 * Holds one dropdown choice: display text, an integer id, and an optional tinted icon.
 */
package com.k2.consolelauncher.settings.presentation

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

data class DropdownItem(
    val text: String,
    val id: Int,
    val icon: ImageVector? = null,
    val iconColor: Color = Color.Unspecified,
)

/*
 * Dropdown choice keyed by a string id, with an optional icon.
 */
package com.k2.consolelauncher.settings.presentation

import androidx.compose.ui.graphics.vector.ImageVector

data class StringDropdownItem(
    val text: String,
    val id: String,
    val icon: ImageVector? = null,
)

/*
 * A dropdown entry with display text, an identifier and an optional icon.
 */
package com.k2.consolelauncher.core.presentation.components

import androidx.compose.ui.graphics.vector.ImageVector

data class StringDropdownItem(
    val text: String,
    val id: String,
    val icon: ImageVector? = null
)

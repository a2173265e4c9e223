/*
 * One menu entry: a non-empty submenu makes AddMenu open it instead of running onClick.
 */
package com.k2.consolelauncher.shortcuts.presentation

import androidx.compose.ui.graphics.vector.ImageVector

data class AddMenuItem(
    val icon: ImageVector,
    val text: String,
    val onClick: () -> Unit = {},
    val submenu: List<AddMenuItem>? = null,
)

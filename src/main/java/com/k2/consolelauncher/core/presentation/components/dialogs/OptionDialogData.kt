package com.k2.consolelauncher.core.presentation.components.dialogs

import androidx.compose.ui.graphics.vector.ImageVector
import com.k2.consolelauncher.core.presentation.components.ToggleItem
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator

/**
 * One menu entry; onClick receives the navigator, and a non-null submenu holds nested entries.
 */
data class OptionDialogData(
    val icon: ImageVector,
    val text: String,
    val onClick: (AppNavigator) -> Unit,
    val submenu: List<OptionDialogData>? = null,
    val toggleExtras: List<ToggleItem> = emptyList(),
    val trailing: String? = null,
    val subtitle: String? = null,
    val destructive: Boolean = false,
    val actionable: Boolean = true
)

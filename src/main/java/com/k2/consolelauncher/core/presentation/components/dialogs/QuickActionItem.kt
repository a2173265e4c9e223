package com.k2.consolelauncher.core.presentation.components.dialogs

import androidx.compose.ui.graphics.vector.ImageVector
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator

/** A quick action shown as an icon button in a tile menu: a plain button or an on/off toggle. */
sealed class QuickActionItem {
    abstract val icon: ImageVector
    abstract val label: String

    /** An on/off action; [enabled] is the state it shows. */
    data class Toggle(
        override val icon: ImageVector,
        override val label: String,
        val initialState: Boolean,
        val onToggle: () -> Unit,
    ) : QuickActionItem() {
        val enabled: Boolean get() = initialState
    }

    /** A one-shot action; a [destructive] one is drawn in the error colours. */
    data class Button(
        override val icon: ImageVector,
        override val label: String,
        val onClick: (AppNavigator) -> Unit,
        val destructive: Boolean = false,
    ) : QuickActionItem()
}

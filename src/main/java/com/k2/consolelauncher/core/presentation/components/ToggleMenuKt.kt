package com.k2.consolelauncher.core.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A modal menu of on/off settings. Selecting a row toggles it via the item's
 * [ToggleItem.onToggle].
 */
@Composable
fun ToggleMenuDialog(
    title: String,
    items: List<ToggleItem>,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    visible: Boolean = true
) {
    // Each toggle is turned into an action row, so a toggle is shown with the ListMenuDialog
    // layout.
    ListMenuDialog(
        title = title,
        items = items.map { it.asActionItem() },
        onDismiss = onDismiss,
        modifier = modifier,
        visible = visible,
    )
}

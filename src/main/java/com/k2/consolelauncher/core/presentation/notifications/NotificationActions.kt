package com.k2.consolelauncher.core.presentation.notifications

/**
 * The notifications screen's outward callbacks. [onSetStackExpanded] defaults to a no-op.
 */
data class NotificationActions(
    val onOpen: (String) -> Unit,
    val onPress: (String, Int) -> Unit,
    val onDismiss: (String) -> Unit,
    val onOpenThread: (String) -> Unit,
    val onClearAll: () -> Unit,
    val onSetStackExpanded: (groupKey: String, expanded: Boolean) -> Unit = { _, _ -> },
)

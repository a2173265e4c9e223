/*
 * Holds the keys of expanded stacks, and an empty set means every stack is collapsed.
 */
package com.k2.consolelauncher.core.presentation.notifications

internal data class NotificationStacksUi(
    val expanded: Set<String> = emptySet(),
)

package com.k2.consolelauncher.settings.presentation.notifications

/**
 * The side effects of the Notifications screen, bundled into one parameter.
 */
data class NotificationsActions(
    val onTurnOn: () -> Unit = {},
    val onPopupsChange: (Boolean) -> Unit = {},
    val onShowTextChange: (Boolean) -> Unit = {},
    val onHiddenChange: (String, Boolean) -> Unit = { _: String, _: Boolean -> },
)

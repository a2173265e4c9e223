package com.k2.consolelauncher.core.presentation.notifications

import com.k2.consolelauncher.core.domain.DeviceNotification

/**
 * One rendered entry in the Notifications list: a single notification [Row],
 * a stack [Header], or a [Collapsed] stack.
 */
sealed interface NotificationEntry {
    /** A single notification row. */
    data class Row(
        val item: DeviceNotification,
        /** True when this row is shown as a member of a stack. */
        val inStack: Boolean = false,
    ) : NotificationEntry

    /** A group header rendered above a set of expanded member rows. */
    data class Header(val stack: NotificationStack) : NotificationEntry

    /** A collapsed stack, rendered as a single representative row. */
    data class Collapsed(val stack: NotificationStack) : NotificationEntry

    /**
     * Stable list keys for this entry. A [Collapsed] stack also emits a
     * dismiss key when the stack has dismissible members.
     */
    val keys: List<String>
        get() = when (this) {
            is Row -> listOf(item.key)
            is Header -> listOf("stackLess:${stack.packageName}")
            is Collapsed -> buildList {
                // The "stack:" prefix keeps this key distinct from the Header's "stackLess:" key
                // for the same package, so a stack switching between collapsed and expanded never
                // reuses one key.
                add("stack:${stack.packageName}")
                // A dismiss key appears only when the stack has dismissible members, so one
                // collapsed entry yields one or two keys.
                if (stack.hasDismissible()) add("stackDismiss:${stack.packageName}")
            }
        }
}

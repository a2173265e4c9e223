/*
 * Holds dialog shortcut actions keyed by button type; the LinkedHashMap iterates them in insertion
 * order.
 */
package com.k2.consolelauncher.core.presentation.components.dialogs

import com.k2.consolelauncher.core.presentation.components.ButtonType

class ClDialogShortcuts {
    val shortcuts: LinkedHashMap<ButtonType, () -> Unit> = LinkedHashMap()
}

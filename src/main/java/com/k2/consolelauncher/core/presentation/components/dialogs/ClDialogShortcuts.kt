package com.k2.consolelauncher.core.presentation.components.dialogs

class ClDialogShortcuts {
    /**
     * A LinkedHashMap keeps insertion order, so iteration follows registration order.
     */
    val shortcuts: LinkedHashMap<Long, Int> = LinkedHashMap()
}

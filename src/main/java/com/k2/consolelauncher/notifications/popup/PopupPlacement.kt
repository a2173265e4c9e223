package com.k2.consolelauncher.notifications.popup

// Where the popup should be shown.
internal data class PopupPlacement(
    val displayId: Int?, // null = default display (main)
    val anchor: PopupAnchor,
)

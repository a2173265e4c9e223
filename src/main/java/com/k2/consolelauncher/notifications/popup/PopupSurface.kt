package com.k2.consolelauncher.notifications.popup

import com.k2.consolelauncher.core.domain.PopupContent

// Popup window management.
internal interface PopupSurface {
    // Show (or replace the entry of) the popup with already-resolved content.
    fun show(content: PopupContent, placement: PopupPlacement)

    // Start the exit animation now.
    fun dismiss()

    // Tear the window down immediately.
    fun remove()
}

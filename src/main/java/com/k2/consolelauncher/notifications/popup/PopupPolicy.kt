package com.k2.consolelauncher.notifications.popup

// Notification display policy.
internal class PopupPolicy {
    /**
     * Holds no members; it exists only as a place for extensions.
     */
    companion object
}

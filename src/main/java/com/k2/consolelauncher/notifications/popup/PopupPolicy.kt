package com.k2.consolelauncher.notifications.popup

// Notification display policy.
internal class PopupPolicy {
    /**
     * A popup shows only when the app may draw over other apps, the notification can be dismissed
     * by the user, and a game is in front; the game check runs last.
     */
    fun shouldShow(
        canDrawOverlays: Boolean,
        inGame: () -> Boolean,
        isClearable: Boolean,
    ): Boolean = canDrawOverlays && isClearable && inGame()

    companion object
}

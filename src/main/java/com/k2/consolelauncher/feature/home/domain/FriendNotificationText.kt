package com.k2.consolelauncher.feature.home.domain

/** User-facing strings for friend notifications. */
interface FriendNotificationText {
    /**
     * Fixed heading shown on every friend notification.
     */
    val title: String

    /** Text for the given number of friends. */
    fun formatCount(online: Int): String
}

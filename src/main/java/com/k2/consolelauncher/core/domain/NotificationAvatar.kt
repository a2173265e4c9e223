package com.k2.consolelauncher.core.domain

/** An avatar image [url] for a notification and an optional [providerId]. */
data class NotificationAvatar(
    val url: String,
    val providerId: String? = null,
)

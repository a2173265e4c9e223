package com.ixteno.discord

/**
 * Rich presence activity fields; every field is optional.
 */
data class RichPresenceActivity(
    val name: String? = null,
    val state: String? = null,
    val details: String? = null,
    val largeImage: String? = null,
    val largeText: String? = null,
    val smallImage: String? = null,
    val smallText: String? = null,
    val startTimestamp: Long = 0L,
    val endTimestamp: Long = 0L,
)

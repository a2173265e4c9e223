package com.k2.consolelauncher.shortcuts.domain.ids

/** What a pass over the library did. */
data class ScanReport(
    val games: Int = 0,
    val headersRead: Int = 0,
    val hashed: Int = 0,
    val skipped: Int = 0,
    val unreadable: Int = 0,
    /** Ended early because the caller told it to. */
    val stoppedEarly: Boolean = false,
)

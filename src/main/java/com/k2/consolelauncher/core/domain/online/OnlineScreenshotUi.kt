package com.k2.consolelauncher.core.domain.online

/** One screenshot card — game + taken date + content hash. */
data class OnlineScreenshotUi(
    val id: String,
    val gameId: String,
    val takenAtMillis: Long,
    val sha256: String = "",
)

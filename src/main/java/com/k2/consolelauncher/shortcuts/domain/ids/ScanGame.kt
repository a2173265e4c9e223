package com.k2.consolelauncher.shortcuts.domain.ids

/** A library title to check: its id, platform, filename, and the URI its bytes live under. */
data class ScanGame(
    val id: String,
    val platform: String,
    val fileName: String,
    val uri: String,
)

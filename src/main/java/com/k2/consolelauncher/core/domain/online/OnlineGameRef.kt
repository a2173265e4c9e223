package com.k2.consolelauncher.core.domain.online

/** The identifiers a game ref carries, including the core it runs on. */
data class OnlineGameRef(
    val gameId: String,
    val romHash: String,
    val title: String,
    val coreName: String,
    val coreVersion: String,
)

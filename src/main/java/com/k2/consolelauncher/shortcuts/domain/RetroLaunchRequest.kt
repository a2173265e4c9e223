package com.k2.consolelauncher.shortcuts.domain

/**
 * What a retro launch hands the player: the game's id, its display title and the name of the
 * file being launched.
 */
data class RetroLaunchRequest(
    val id: String,
    val name: String,
    val fileName: String,
)

package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/** The kinds of shortcut media search runs for. */
@Serializable
enum class MediaSearchShortcutType {
    AndroidApps,
    AndroidGames,
    RetroGames;

    companion object {
        /** Every kind. */
        val defaultTypes: List<MediaSearchShortcutType> get() = entries
    }
}

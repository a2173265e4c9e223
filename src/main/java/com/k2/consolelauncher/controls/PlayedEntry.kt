package com.k2.consolelauncher.controls

import kotlinx.serialization.Serializable

/** One game a person played: [gameKey] identifies the game, [title] is shown in their recents. */
@Serializable
data class PlayedEntry(
    val gameKey: String,
    val title: String,
)

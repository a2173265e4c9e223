package com.k2.consolelauncher.shortcuts.domain

import android.net.Uri
import com.k2.consolelauncher.core.model.UriSerializer
import kotlinx.serialization.Serializable

/**
 * A file (or directory) entry of a retro game.
 *
 * [relativeDir] is the entry's directory relative to the game root; it is empty by default.
 */
@Serializable
data class RetroGameFile(
    @Serializable(with = UriSerializer::class) val uri: Uri,
    val fileName: String,
    val isDirectory: Boolean,
    val relativeDir: String = "",
)

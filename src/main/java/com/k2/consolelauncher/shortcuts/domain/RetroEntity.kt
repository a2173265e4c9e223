/*
 * Serializable shortcut entity for one retro game on a platform, holding its game files.
 */
package com.k2.consolelauncher.shortcuts.domain

import kotlinx.serialization.Serializable

@Serializable
data class RetroEntity(
    override val id: String,
    val platformId: String,

    val name: String,
    val files: List<RetroGameFile>
) : ShortcutEntity {
    /**
     * Returns the relativeDir of the file whose fileName sorts first, or empty when files is
     * empty.
     */
    fun firstFileName() = files.minByOrNull { it.fileName }?.relativeDir ?: ""
}

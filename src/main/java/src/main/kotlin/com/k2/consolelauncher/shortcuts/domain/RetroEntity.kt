package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ShortcutId
import kotlinx.serialization.Serializable

@Serializable
data class RetroEntity(
    override val id: ShortcutId,
    val platformId: ShortcutId,
    val name: String,
    val files: List<RetroGameFile>
) : ShortcutEntity {
    /**
     * Takes the directory of the file whose name sorts first, or "" when there are no files.
     */
    fun firstFileName() = files.minByOrNull { it.fileName }?.relativeDir ?: ""
}

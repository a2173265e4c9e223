package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.StableDisplayId
import kotlinx.coroutines.flow.Flow

interface ShortcutEditGateway {
    fun getMetadataFlow(id: String): Flow<ShortcutData?>

    /**
     * Takes the whole entity rather than an id, so the implementation can tell which kind of
     * shortcut it resolves; returns what the shortcut shows with this metadata.
     */
    suspend fun saveMetadata(
        entity: ShortcutEntity,
        metadata: ShortcutMetadata,
    ): ShortcutRuntimeInfo

    suspend fun setFavorite(
        id: String,
        favorite: Boolean,
    )

    suspend fun renameShortcut(
        id: String,
        newTitle: String,
    )

    suspend fun setRetroInfo(
        id: String,
        info: Boolean?,
    )

    suspend fun deleteShortcut(entity: ShortcutEntity)

    /**
     * Defaults emit a single null and an empty list; setHidden and setDisplayId default to doing
     * nothing.
     */
    fun findEditor(id: String): Flow<StableDisplayId?> = kotlinx.coroutines.flow.flowOf(null)

    fun listShortcuts(): List<ShortcutEntity> = emptyList()

    suspend fun setHidden(
        id: String,
        hidden: Boolean,
    ) {}

    fun setDisplayId(
        id: String,
        displayId: StableDisplayId,
    ) {}
}

package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.domain.ShortcutMetadata
import kotlinx.coroutines.flow.Flow

/**
 * Persists [ShortcutMetadata] keyed by the string value of a [ShortcutId].
 */
interface ShortcutMetadataStore {
    suspend fun getMetadata(shortcutId: String): ShortcutMetadata
    suspend fun saveMetadata(shortcutId: String, action: (ShortcutMetadata) -> ShortcutMetadata)
    /**
     * Saves each entry in turn. A failure partway leaves the earlier entries saved and skips the
     * rest.
     */
    suspend fun updateAll(actions: Map<ShortcutId, (ShortcutMetadata) -> ShortcutMetadata>) {
        actions.forEach { (id, action) -> saveMetadata(id.value, action) }
    }
    suspend fun removeMetadata(shortcutId: String)
    /**
     * Emits the whole map keyed by id rather than per-shortcut changes.
     */
    fun observeMetadata(): Flow<Map<ShortcutId, ShortcutMetadata>>
}

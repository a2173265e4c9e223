/*
 * Persists header ids as a serialized string under the "gameIds" extra of a shortcut's metadata,
 * using the same serializer to encode on save and decode on load.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.domain.sharedLazy
import com.k2.consolelauncher.shortcuts.domain.ids.HeaderIdStore
import com.k2.consolelauncher.shortcuts.domain.withExtra
import com.k2.consolelauncher.shortcuts.domain.ids.StoredHeaderIds

/** [HeaderIdStore] backed by the shortcut-metadata table (`gameIds` field). */
internal class MetadataHeaderIdStore(private val metadataStore: ShortcutMetadataStore) : HeaderIdStore {

    /**
     * A missing extra and an extra that fails to decode both yield null instead of an exception.
     */
    override suspend fun loadHeaderIds(shortcutId: String): StoredHeaderIds? =
        metadataStore.getMetadata(shortcutId).commonMetadata.extras["gameIds"]
            ?.let { runCatching { sharedLazy.decodeFromString(StoredHeaderIds.serializer(), it) }.getOrNull() }

    override suspend fun saveHeaderIds(shortcutId: String, headerIds: StoredHeaderIds) {
        metadataStore.saveMetadata(shortcutId) {
            it.withExtra("gameIds", sharedLazy.encodeToString(StoredHeaderIds.serializer(), headerIds))
        }
    }
}

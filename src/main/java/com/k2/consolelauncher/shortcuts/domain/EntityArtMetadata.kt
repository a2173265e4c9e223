package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.dsmeta.art.GameArtMetadata

/** [GameArtMetadata] backed by the shortcut-metadata store. */
internal class EntityArtMetadata(
    private val cache: GameFileArtCache,
    private val entity: ShortcutEntity,
) : GameArtMetadata {
    /**
     * Returns null when the entity's extras have no value under this key.
     */
    override suspend fun readMarker(key: String): String? =
        cache.metadataStore.getMetadata(entity.id)?.commonMetadata?.extras?.get(key)

    override suspend fun writeExtras(extras: Map<String, String>) {
        // Only the extras change; the other metadata fields are kept.
        cache.metadataStore.saveMetadata(entity.id) { current ->
            current.withCommonMetadata(current.commonMetadata.copy(extras = current.commonMetadata.extras + extras))
        }
    }

}

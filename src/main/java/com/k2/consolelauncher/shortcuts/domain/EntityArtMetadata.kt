package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.dsmeta.art.GameArtMetadata
import unnamed.MetadataUpdate

/** [GameArtMetadata] backed by the shortcut-metadata store. */
internal class EntityArtMetadata(
    private val cache: GameFileArtCache,
    private val entity: ShortcutEntity,
) : GameArtMetadata {
    /**
     * Returns null when the entity's extras have no value under this key.
     */
    override suspend fun readMarker(key: String): Any? =
        cache.metadataStore.getMetadata(entity.entityId.value).common.extras[key]

    override suspend fun writeExtras(values: Map<String, Any?>) {
        // Recent-launch tracking is off so that writing art extras is not recorded as a launch.
        cache.metadataStore.saveMetadata(
            entity.entityId.value,
            MetadataUpdate(
                trackRecentLaunch = false,
                extrasToUpdate = values,
            ),
        )
    }

}

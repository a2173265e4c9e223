/*
 * Adapts the shortcut index, edit, image, uninstall and platform services to the
 * ShortcutPlatformSettingsGateway interface, routing each per-platform call to one or two of them.
 * Reads come back as flows: a per-id shortcut data flow and a Unit-only change signal from the
 * platform repository. Metadata writes go through saveMetadata, which copies the current
 * PlatformMetadata with a single field replaced. installedPlayers initializes the platform
 * repository before querying its resolver.
 */
package com.k2.consolelauncher.shortcuts.data

import android.content.Context
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.model.PlatformShortName
import com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository
import com.k2.consolelauncher.frontend.data.platforms.model.Player
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.PlatformMetadata
import com.k2.consolelauncher.shortcuts.domain.ShortcutEditService
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService
import com.k2.consolelauncher.shortcuts.domain.ShortcutPlatformSettingsGateway
import com.k2.consolelauncher.shortcuts.domain.ShortcutRuntimeResolver
import com.k2.consolelauncher.shortcuts.domain.ShortcutUninstallService
import kotlinx.coroutines.flow.map

internal class ShortcutPlatformSettingsGatewayAdapter(
    private val indexRepository: ShortcutIndexRepository,
    private val editService: ShortcutEditService,
    private val platformRepository: RetroPlatformRepository,
    private val runtimeResolver: ShortcutRuntimeResolver,
    private val uninstallService: ShortcutUninstallService,
    private val settingsRepository: SettingsRepository,
    private val imageService: ShortcutImageService,
    private val context: Context,
) : ShortcutPlatformSettingsGateway {

    // Emits Unit each time the platform update counter changes
    private val platformFlow = platformRepository.updateCounter.map {}

    override fun getPlatformSetting(id: String) = indexRepository.shortcutData(id)
    /**
     * Subscribers receive only a change signal, never the platform data, so they must re-read what
     * they need after each emission.
     */
    override fun getAllPlatformsSettingSource() = platformFlow

    override suspend fun installedPlayers(id: String): List<Player> {
        // The repository is initialized on every call, before its installedPlayerResolver is used.
        platformRepository.initialize()
        return platformRepository.installedPlayerResolver.getInstalledPlayersForPlatform(PlatformShortName(id), context, true)
    }

    override suspend fun setPlatformSetting(id: String, isEnabled: Boolean) {
        indexRepository.syncPlatformRetroEntities(id, isEnabled)
    }

    override suspend fun setPlatformSettingValue(key: String, value: String) {
        editService.setDisplayName(key, value)
    }

    override suspend fun trackPlatformSettingValue(key: String, value: String) {
        // Only uriDataJson is replaced; every other field keeps the value produced by
        // toPlatformMetadata from the stored entry.
        editService.metadataStore.saveMetadata(key) { ShortcutEditService.toPlatformMetadata(it).copy(uriDataJson = value) }
    }

    override suspend fun uninstall(entity: PlatformEntity) {
        uninstallService.uninstallEntity(entity)
    }

    override suspend fun updatePlatformSettingType(key: String, value: String) {
        // Same copy pattern as above, but here only preferredPlayer changes.
        editService.metadataStore.saveMetadata(key) { ShortcutEditService.toPlatformMetadata(it).copy(preferredPlayer = value) }
    }

    override fun isLibraryAvailable(): Boolean {
        // Reads the flow's current value without suspending, so the answer reflects the settings
        // at the moment of the call.
        val settings = settingsRepository.libraryFlow.value
        return settings.combineGameFiles
    }

    override suspend fun resetAllGameMediaAndMetadata(id: String) {
        val entities = indexRepository.retroEntitiesByPlatform(id)
        // Each entity has its images removed first, then its display name cleared with null; an
        // empty list does nothing, and a thrown error stops the loop and leaves later entities
        // untouched.
        for (entity in entities) {
            imageService.removeAllImages(entity)
            editService.setDisplayName(entity.id, null)
        }
    }

    override suspend fun resolveDisplayTitle(entity: PlatformEntity, metadata: PlatformMetadata) =
        runtimeResolver.resolve(entity, metadata).displayTitle
}

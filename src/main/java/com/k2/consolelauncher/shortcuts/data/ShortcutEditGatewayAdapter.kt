package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.domain.DisplaySelectionManager
import com.k2.consolelauncher.core.domain.DisplaySettingsManager
import com.k2.consolelauncher.core.model.StableDisplayId
import com.k2.consolelauncher.shortcuts.domain.ShortcutEditGateway
import com.k2.consolelauncher.shortcuts.domain.ShortcutEditService
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutMetadata
import com.k2.consolelauncher.shortcuts.domain.ShortcutRuntimeResolver
import com.k2.consolelauncher.shortcuts.domain.ShortcutUninstallService

/**
 * Binds the edit gateway to index, runtime, edit, uninstall and display services; each member
 * forwards to one of them without changing arguments or results.
 */
class ShortcutEditGatewayAdapter(
    private val indexRepository: ShortcutIndexRepository,
    private val runtimeResolver: ShortcutRuntimeResolver,
    private val editService: ShortcutEditService,
    private val uninstallService: ShortcutUninstallService,
    private val displaySelectionManager: DisplaySelectionManager,
    private val displaySettings: DisplaySettingsManager
) : ShortcutEditGateway {
    override fun observeMetadata(shortcutId: String) = indexRepository.observeMetadata(shortcutId)

    override suspend fun resolveRuntime(entity: ShortcutEntity, metadata: ShortcutMetadata) =
        runtimeResolver.resolve(entity, metadata)

    /**
     * The label is forwarded as given; any trimming must happen before this call.
     */
    override suspend fun rename(shortcutId: String, trimmedLabel: String) {
        editService.rename(shortcutId, trimmedLabel)
    }

    override suspend fun setHidden(shortcutId: String, isHidden: Boolean) {
        editService.setHidden(shortcutId, isHidden)
    }

    override suspend fun setFlag(shortcutId: String, value: Boolean) {
        editService.setFlag(shortcutId, value)
    }

    override suspend fun uninstall(entity: ShortcutEntity) = uninstallService.uninstall(entity)

    /**
     * Null is forwarded as is, separate from true and false.
     */
    override suspend fun setBrickRetroInfo(shortcutId: String, enabled: Boolean?) {
        editService.setBrickRetroInfo(shortcutId, enabled)
    }

    /**
     * Launch display is keyed by package name, not shortcut id, so every shortcut of one package
     * shares it.
     */
    override fun observeLaunchDisplay(packageName: String) = displaySettings.appLaunchDisplayFlow(packageName)

    /**
     * A null stableId is forwarded to the display settings unchanged.
     */
    override fun setDisplayId(packageName: String, stableId: StableDisplayId?) {
        displaySettings.setDisplayId(packageName, stableId)
    }

    override fun listDisplays() = displaySelectionManager.listDisplays()
}

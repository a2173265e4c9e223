package com.k2.consolelauncher.shortcuts.data

import android.content.Context

import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository
import com.k2.consolelauncher.play.domain.PlayerInstallOffer
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.PlatformMetadata
import com.k2.consolelauncher.shortcuts.domain.ShortcutDialogGateway

/**
 * data-layer implementation of [ShortcutDialogGateway].
 * Bridges the use case layer with the Android-specific states and repositories.
 */
class AndroidShortcutDialogGateway(
    private val context: Context,
    private val platformRepository: RetroPlatformRepository,
    private val indexRepository: ShortcutIndexRepository,
    private val settingsRepository: SettingsRepository,
    private val installOffer: PlayerInstallOffer
) : ShortcutDialogGateway {

    override suspend fun platformEntity(platformId: String): PlatformEntity? {
        // Returns null both when nothing is indexed and when the entry is not a PlatformEntity.
        return indexRepository.getEntity(platformId) as? PlatformEntity
    }
    override suspend fun askForConfirmation() {
        platformRepository.initialize()
    }
    override fun onDismiss() {
        // Clearing the last launched platform on dismiss keeps it from being picked up again.
        settingsRepository.lastLaunchedPlatform.update { null }
    }
    override suspend fun shouldOfferFirstPartyPlayer(platformId: String, saveContent: String): Boolean {
        // Passing true here is part of the catalog lookup; the resulting player id list decides
        // below whether the offer is made.
        val installedPlayers = platformRepository.playerCatalog.findInstalledPlayers(platformId, context, true)
            .map { it.playerId }
        val hasShownFirstPlayerOffer = (settingsRepository.systemSettings.flow.value.firstPartyPlayerOfferShown)

        // The install request only runs when no player is installed and the offer was not shown yet.
        if (installedPlayers.isNotEmpty() || hasShownFirstPlayerOffer) return false
        installOffer.requestInstall(platformId)
        return true
    }
    override suspend fun platformMetadata(platformId: String): PlatformMetadata? {
        return indexRepository.getMetadata(platformId) as? PlatformMetadata
    }
    override suspend fun hasInstalledPlayer(platformId: String, playerName: String): Boolean {
        // Any non-null match counts as installed, so a player found under a different package
        // still returns true.
        return platformRepository.findInstalledPlayer(platformId, context, playerName) != null
    }
}

/*
 * Answers shortcut option queries by asking the platform repository's installed player resolver
 * for a package name and by reading achievement progress from the achievements handler's in-memory
 * cache.
 */
package com.k2.consolelauncher.shortcuts.data

import android.content.Context

import com.k2.consolelauncher.core.model.PlatformShortName
import com.k2.consolelauncher.core.model.PlayerId
import com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsHandler
import com.k2.consolelauncher.shortcuts.presentation.AchievementProgress
import com.k2.consolelauncher.shortcuts.domain.ShortcutOptionGateway

/**
 * data-layer implementation of [ShortcutOptionGateway].
 * Bridges the use case layer with the Android-specific repositories.
 */
class AndroidShortcutOptionGateway(
    private val context: Context,
    private val platformRepository: RetroPlatformRepository,
    private val retroAchievementsHandler: RetroAchievementsHandler
) : ShortcutOptionGateway {

    override suspend fun resolveInstalledPlayerPackage(platformId: String, playerName: String?): String? {
        // As RetroPlatformRepository.findInstalledPlayer, whose preferred player is not optional:
        // without one the resolver takes its own order.
        platformRepository.ensureInitialized()
        // The lookup runs only after ensureInitialized. A null playerName is passed on as null,
        // and when no installed player matches, null is returned instead of a package name.
        return platformRepository.installedPlayerResolver
            .findInstalledPlayer(PlatformShortName(platformId), context, playerName?.let(::PlayerId))?.packageName
    }

    override fun getAchievementProgress(gameId: Long): AchievementProgress? {
        // Only the cache is read here, so a game without a cached entry yields null.
        val progress = retroAchievementsHandler.progressCache[gameId] ?: return null
        val total = progress.numPossibleAchievements.toInt()
        // A total of zero or less yields null, so a returned progress always has a positive total;
        // for example, 3 achieved of 12 gives AchievementProgress(3, 12).
        return if (total > 0) AchievementProgress(progress.numAchieved.toInt(), total) else null
    }
}

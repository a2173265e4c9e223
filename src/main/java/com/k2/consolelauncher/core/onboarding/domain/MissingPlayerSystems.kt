/*
 * Maps entities to short names, asks the player repository for players per platform, and keeps
 * only entries whose player list is empty.
 */
package com.k2.consolelauncher.core.onboarding.domain

import com.k2.consolelauncher.frontend.data.platforms.model.PlatformShortName
import com.k2.consolelauncher.frontend.data.platforms.model.Player
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity

/**
 * Returns the platforms of the given entities for which no player is available.
 */
internal suspend fun OnboardingScreenModel.findMissingPlayerSystems(
    platformEntities: List<PlatformEntity>,
): Map<PlatformShortName, List<Player>> {
    val platformShortNames = platformEntities.map { PlatformShortName.of(it.shortName) }
    return platformRepository.playerRepository
        .getPlayersByPlatform(platformShortNames, context, false)
        .filter { it.value.isEmpty() }
}

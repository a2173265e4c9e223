package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.feature.home.domain.AUTO_HOME_RECENT_GAMES_FOLDER_ID

/**
 * Runs [MainScreenGatewayAdapter.ensureRecentGamesFolder] when the Recent Games
 * folder id is part of [finalIds]; otherwise does nothing.
 */
internal suspend fun ensureRecentGamesFolderIfListed(
    finalIds: List<ShortcutId>,
    adapter: MainScreenGatewayAdapter,
) {
    // ShortcutId equality decides the match, so the folder is ensured only when the exact
    // recentGamesId is listed.
    if (finalIds.contains(ShortcutId.of(AUTO_HOME_RECENT_GAMES_FOLDER_ID))) {
        adapter.ensureRecentGamesFolder()
    }
}

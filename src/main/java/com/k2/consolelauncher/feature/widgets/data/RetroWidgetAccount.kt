/*
 * Builds the widget profile and latest unlock from a RetroAchievements client. It returns null
 * when credentials are incomplete and throws IOException when no client or profile can be
 * obtained. Both methods start from session and map the client's results into widget domain types.
 */
package com.k2.consolelauncher.feature.widgets.data

import com.k2.consolelauncher.feature.widgets.domain.LatestUnlock
import com.k2.consolelauncher.feature.widgets.domain.RaProfile
import com.k2.consolelauncher.feature.widgets.domain.WidgetAccount
import com.k2.consolelauncher.retroachievements.data.RetroAchievements
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsCredentialsSource
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsHandler
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsService
import java.io.IOException

/**
 * Fetches RetroAchievements data for the widgets: the signed-in account's profile and a user's
 * latest unlock, both through the active RA client.
 */
class RetroWidgetAccount(
    val credentialsSource: RetroAchievementsCredentialsSource,
    val achievementsHandler: RetroAchievementsHandler,
    val achievementsService: RetroAchievementsService,
) : WidgetAccount {

    override suspend fun profile(): RaProfile? {
        val ra = session() ?: return null

        // The own-profile call is tried first, then a lookup by the client's username, and it
        // throws only when both give null.
        val profile = ra.getMyProfile() ?: ra.getUserProfile(ra.username) ?: throw IOException("RetroAchievements profile not loaded")

        // The user falls back to the client's username when the profile has none, and totalPoints
        // is widened to Long.
        return RaProfile(
            user = profile.user ?: ra.username,
            points = profile.totalPoints.toLong(),
        )
    }

    override suspend fun latestUnlock(username: String): LatestUnlock? {
        val ra = session() ?: return null
        // A missing unlock gives null, unlike a missing profile, which throws.
        val unlock = ra.latestUnlockOf(username) ?: return null
        return LatestUnlock(
            title = unlock.title,
            gameTitle = unlock.gameTitle,
            points = unlock.points,
            earnedAtMillis = unlock.earnedAtMillis,
        )
    }

    /** The active client, loaded through the service when the handler has none; null when credentials are missing. */
    suspend fun session(): RetroAchievements? {
        val credentials = credentialsSource.credentials
        // Both fields must be non-blank; a blank API key alone returns null without touching the
        // handler or the service.
        if (credentials.username.isNullOrBlank() || credentials.apiKey.isNullOrBlank()) return null
        return achievementsHandler.achievements ?: achievementsService.loadRetroAchievements() ?: throw IOException("RetroAchievements profile not loaded")
    }
}

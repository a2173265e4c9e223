/*
 * Wraps a click handler that opens the game page for one entry of an achievements profile, through
 * the browser host.
 */
package com.k2.consolelauncher.core.presentation.pause

import com.k2.consolelauncher.core.model.AchievementsGameEntry
import com.k2.consolelauncher.core.model.AchievementsProfile

internal class ProfileGameAction(
    private val host: AchievementsBrowserHost,
    private val profile: AchievementsProfile,
    private val entry: AchievementsGameEntry,
) : () -> Unit {
    override fun invoke() =
        host.navigateToRoute(
            AchievementsRoute.Game(
                subject = profile.subject.takeUnless { it.hasNoKey },
                ref = entry.ref,
            ),
            null,
        )
}

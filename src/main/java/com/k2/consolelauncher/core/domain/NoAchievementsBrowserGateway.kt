/*
 * Implements both achievements fetches by ignoring every argument, including a null subject, and
 * returning BrowseResult.SignedOut at once, so a result never carries a profile or game detail and
 * nothing is loaded.
 */
package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.core.model.AchievementsGameDetail
import com.k2.consolelauncher.core.model.AchievementsGameRef
import com.k2.consolelauncher.core.model.AchievementsProfile
import com.k2.consolelauncher.core.model.AchievementsSubject
import com.k2.consolelauncher.core.model.BrowseResult

/** Stand-in [AchievementsBrowserGateway]: always signed out. */
class NoAchievementsBrowserGateway private constructor() : AchievementsBrowserGateway {
    override suspend fun fetchAchievements(subject: AchievementsSubject?): BrowseResult<AchievementsProfile> = BrowseResult.SignedOut
    override suspend fun fetchGameAchievements(subject: AchievementsSubject?, ref: AchievementsGameRef): BrowseResult<AchievementsGameDetail> =
        BrowseResult.SignedOut
}

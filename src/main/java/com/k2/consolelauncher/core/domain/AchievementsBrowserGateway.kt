package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.core.model.AchievementsGameDetail
import com.k2.consolelauncher.core.model.AchievementsGameRef
import com.k2.consolelauncher.core.model.AchievementsProfile
import com.k2.consolelauncher.core.model.AchievementsSubject
import com.k2.consolelauncher.core.model.BrowseResult

/** Read-only achievements browse surface. */
interface AchievementsBrowserGateway {
    /**
     * Failures come back as a BrowseResult case rather than being thrown.
     */
    suspend fun fetchAchievements(subject: AchievementsSubject?): BrowseResult<AchievementsProfile>
    suspend fun fetchGameAchievements(subject: AchievementsSubject?, game: AchievementsGameRef): BrowseResult<AchievementsGameDetail>
}

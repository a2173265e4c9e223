package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.core.model.AchievementsGameRef
import com.k2.consolelauncher.core.model.AchievementsSubject
import com.k2.consolelauncher.core.model.PauseAchievement

/** Read-only achievements browse surface. */
interface AchievementsBrowserGateway {
    /**
     * Failures come back inside Result rather than being thrown.
     */
    suspend fun fetchAchievements(subject: AchievementsSubject): Result<List<PauseAchievement>>
    suspend fun fetchGameAchievements(subject: AchievementsSubject, game: AchievementsGameRef): Result<List<PauseAchievement>>
}

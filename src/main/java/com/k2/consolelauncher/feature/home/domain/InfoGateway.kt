package com.k2.consolelauncher.feature.home.domain

import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import kotlinx.coroutines.flow.Flow
import org.retroachivements.api.data.pojo.user.GetUserProgress

/** What the info card needs from launch history, RetroAchievements progress and shortcuts. */
internal interface InfoGateway {
    fun observeAll(): Flow<List<LaunchRecord>>

    fun observeCategory(category: String): Flow<List<LaunchRecord>>

    suspend fun recordPlay(
        playedAt: Long,
        appKey: String,
    )

    /**
     * Null when no transition is recorded after this app in this category.
     */
    fun getTopTransition(afterAppKey: String, category: String): TopTransition?

    suspend fun saveShortcut(shortcut: ShortcutData)

    /**
     * Emits null while progress for this key is unavailable.
     */
    fun observeProgress(raKey: String): Flow<GetUserProgress.Response?>

    /**
     * Returns null when the fetch yields no progress.
     */
    suspend fun fetchProgress(raKey: String): GetUserProgress.Response?
}

package com.k2.consolelauncher.feature.home.domain

import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState
import kotlinx.coroutines.flow.Flow
import org.retroachivements.api.data.pojo.user.GetUserProgress

/** What the info card needs from launch history, RetroAchievements progress and shortcuts. */
internal interface InfoGateway {
    /** The id of the focused shortcut; null when none is focused. */
    fun observeAll(): Flow<String?>

    fun observeCategory(category: String): Flow<ShortcutData?>

    suspend fun recordPlay(
        playedAt: Long,
        appKey: String,
    )

    fun getTopTransition(fromKey: String?, toKey: String?): TopTransition

    suspend fun prefetchNeighbourArt(key: String)

    /**
     * Emits null while no view state is available for this key.
     */
    fun observeProgress(key: String?): Flow<ShortcutViewState?>

    /**
     * Returns null when the fetch yields no progress.
     */
    suspend fun loadRetroProgress(data: ShortcutData?): GetUserProgress.Response.Progress?
}

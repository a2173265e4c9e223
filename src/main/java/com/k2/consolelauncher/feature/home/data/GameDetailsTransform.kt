/*
 * Turns a stream of achievement progress values into folder game details. The shortcut data, game
 * and key stay fixed for the whole collection. Each progress value, null included, goes to
 * adapter.buildGameDetails, and the result is emitted to the downstream collector.
 */
package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.core.data.supabase.Game
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.presentation.AchievementProgress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Builds the folder game details for each achievement progress and passes them downstream. */
internal class GameDetailsTransform(
    private val collector: FlowCollector<Any?>,
    private val adapter: FolderGatewayAdapter,
    private val shortcutData: ShortcutData,
    private val game: Game,
    private val key: Long?,
) : FlowCollector<AchievementProgress?> {
    override suspend fun emit(value: AchievementProgress?) {
        collector.emit(adapter.buildGameDetails(shortcutData, game, key, value))
    }
}

/**
 * Suspends until upstream completes. Each emit waits for the downstream collector before the next
 * progress value is taken.
 */
internal suspend inline fun FlowCollector<Any?>.collectGameDetails(
    upstream: Flow<AchievementProgress?>,
    adapter: FolderGatewayAdapter,
    shortcutData: ShortcutData,
    game: Game,
    key: Long?,
) {
    upstream.collect(
        collector = GameDetailsTransform(
            collector = this,
            adapter = adapter,
            shortcutData = shortcutData,
            game = game,
            key = key
        )
    )
}

/*
 * Runs a single cleanup of stored resume thumbnails once the game list has loaded, keeping only
 * the ids of current games.
 */
package com.k2.consolelauncher.play.data

import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.play.domain.ResumeThumbnailStore
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import com.k2.consolelauncher.core.model.LogCategory
import unnamed.PlayGame

/**
 * Each start call launches its own coroutine, so calling start twice sweeps twice.
 */
class ResumeThumbnailSweeper(
    private val store: ResumeThumbnailStore,
    private val games: StateFlow<List<PlayGame>>,
    private val loaded: Flow<Boolean>,
    private val scope: CoroutineScope,
) {
    /**
     * [loaded] が true になるのを待ってから、現在の [games] の id 集合を
     * [ResumeThumbnailStore] に渡して再開サムネイルを掃除させる。失敗はログに残すだけ。
     */
    fun start() {
        scope.launch {
            // first suspends until loaded emits true and then stops collecting, so each start
            // sweeps once even if loaded later changes.
            loaded.first { it }
            try {
                val liveIds = HashSet<String>()
                for (game in games.value) {
                    liveIds.add(ShortcutId.of(game.id))
                }
                store.sweep(liveIds)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ClLog.warn(LogCategory.Storage, "ResumeThumbnailSweeper", "Resume thumbnail sweep failed", e)
            }
        }
    }
}

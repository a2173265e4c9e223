/*
 * Room queries for smart folders: one stream joins shortcuts with metadata for type and flags,
 * another sums played milliseconds per shortcut, which playTotalsFlow reshapes into a map.
 */
package com.k2.consolelauncher.shortcuts.data.db

import androidx.room.Dao
import androidx.room.Query
import com.k2.consolelauncher.core.model.ShortcutId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Dao
interface SmartFolderDao {

    // Note: shortcuts are joined with their `metadata` rows, no filtering done in here
    @Query("select shortcuts.type as type, metadata.favorite as favorite, " +
           "metadata.pinned as pinned, metadata.hidden as hidden, " +
           "metadata.recent_at as recentAt, metadata.last_launched_at as lastLaunchedAt " +
        "from shortcuts inner join metadata on shortcuts.id = metadata.id")
    fun observeShortcutMetadata(): Flow<List<ShortcutMetadata>>

    @Query("select shortcut_id as shortcutId, sum(end_millis - start_millis) as totalMs " +
        "from play_sessions group by shortcut_id")
    fun observePlayTotals(): Flow<List<PlayTotal>>

    /**
     * Each grouped row becomes one entry keyed by ShortcutId.of; a shortcut without play sessions
     * gets no entry rather than zero.
     */
    fun playTotalsFlow(): Flow<Map<ShortcutId, Long>> = observePlayTotals().map { playTotals ->
        playTotals.associateBy({ totalsValue -> ShortcutId.of(totalsValue.shortcutId) }, { totalsValue -> totalsValue.totalMillis })
    }
}

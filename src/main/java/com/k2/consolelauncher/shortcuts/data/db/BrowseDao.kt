package com.k2.consolelauncher.shortcuts.data.db

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.k2.consolelauncher.core.model.ShortcutId

/**
 * Count, rank and page queries over the Retro rows of the browse screens. Every filter takes the
 * same arguments: showHidden keeps hidden rows, unplayedOnly drops played ones, text must occur in
 * search_key ('' turns it off), remoteCode 1 keeps remote-folder rows, 0 drops them and any other
 * value keeps only them, and last_played must lie in the given range (a range that covers 0 also
 * keeps rows without metadata).
 */
@Dao
interface BrowseDao {
    @Query("SELECT COUNT(*) FROM shortcuts s WHERE +s.type = 'Retro' AND s.platform_id = :platformId AND (:showHidden = 1 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.hidden = 1)) AND (:unplayedOnly = 0 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < 0 OR h.last_played > 0)) AND (:text = '' OR instr(s.search_key, :text) > 0) AND (CASE WHEN :minLastPlayed <= 0 AND :maxLastPlayed >= 0 THEN s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < :minLastPlayed OR h.last_played > :maxLastPlayed) ELSE s.rowid IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played BETWEEN :minLastPlayed AND :maxLastPlayed) END)")
    suspend fun platformCount(platformId: String, showHidden: Boolean, unplayedOnly: Boolean, text: String, minLastPlayed: Long, maxLastPlayed: Long = Long.MAX_VALUE): Int

    /** Rows of the platform ahead of [rowid] in rowid order. */
    @Query("SELECT COUNT(*) FROM shortcuts s WHERE +s.type = 'Retro' AND s.platform_id = :platformId AND (:showHidden = 1 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.hidden = 1)) AND (:unplayedOnly = 0 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < 0 OR h.last_played > 0)) AND (:text = '' OR instr(s.search_key, :text) > 0) AND (CASE WHEN :minLastPlayed <= 0 AND :maxLastPlayed >= 0 THEN s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < :minLastPlayed OR h.last_played > :maxLastPlayed) ELSE s.rowid IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played BETWEEN :minLastPlayed AND :maxLastPlayed) END) AND s.rowid < :rowid")
    suspend fun platformRowidRank(platformId: String, showHidden: Boolean, unplayedOnly: Boolean, text: String, minLastPlayed: Long, maxLastPlayed: Long, rowid: Long): Int

    /** Retro rows with a title key ahead of [rowid] in rowid order. */
    @Query("SELECT COUNT(*) FROM shortcuts s WHERE +s.type = 'Retro' AND s.title_key IS NOT NULL AND (:showHidden = 1 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.hidden = 1)) AND (:unplayedOnly = 0 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < 0 OR h.last_played > 0)) AND (:text = '' OR instr(s.search_key, :text) > 0) AND (:remoteCode = 1 OR (:remoteCode = 0) = (s.rowid NOT IN (SELECT rr.rowid FROM shortcuts rr WHERE rr.platform_id >= 'folder_remote_' AND rr.platform_id < 'folder_remote`'))) AND (CASE WHEN :minLastPlayed <= 0 AND :maxLastPlayed >= 0 THEN s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < :minLastPlayed OR h.last_played > :maxLastPlayed) ELSE s.rowid IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played BETWEEN :minLastPlayed AND :maxLastPlayed) END) AND s.rowid < :rowid")
    suspend fun retroRowidRank(showHidden: Boolean, unplayedOnly: Boolean, text: String, remoteCode: Int, minLastPlayed: Long, maxLastPlayed: Long, rowid: Long): Int

    /** Retro rows ahead of ([titleKey], [rowid]) in title order. */
    @Query("SELECT COUNT(*) FROM shortcuts s WHERE +s.type = 'Retro' AND s.title_key IS NOT NULL AND (:showHidden = 1 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.hidden = 1)) AND (:unplayedOnly = 0 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < 0 OR h.last_played > 0)) AND (:text = '' OR instr(s.search_key, :text) > 0) AND (:remoteCode = 1 OR (:remoteCode = 0) = (s.rowid NOT IN (SELECT rr.rowid FROM shortcuts rr WHERE rr.platform_id >= 'folder_remote_' AND rr.platform_id < 'folder_remote`'))) AND (CASE WHEN :minLastPlayed <= 0 AND :maxLastPlayed >= 0 THEN s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < :minLastPlayed OR h.last_played > :maxLastPlayed) ELSE s.rowid IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played BETWEEN :minLastPlayed AND :maxLastPlayed) END) AND (s.title_key, s.rowid) < (:titleKey, :rowid)")
    suspend fun retroTitleRank(showHidden: Boolean, unplayedOnly: Boolean, text: String, remoteCode: Int, minLastPlayed: Long, maxLastPlayed: Long, titleKey: String, rowid: Long): Int

    /** A page of Retro ids in title order whose last_played lies in 0..maxLastPlayed. */
    @Query("SELECT s.id FROM shortcuts s WHERE +s.type = 'Retro' AND s.title_key IS NOT NULL AND (:showHidden = 1 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.hidden = 1)) AND (:unplayedOnly = 0 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < 0 OR h.last_played > 0)) AND (:text = '' OR instr(s.search_key, :text) > 0) AND (:remoteCode = 1 OR (:remoteCode = 0) = (s.rowid NOT IN (SELECT rr.rowid FROM shortcuts rr WHERE rr.platform_id >= 'folder_remote_' AND rr.platform_id < 'folder_remote`'))) AND (CASE WHEN 0 <= 0 AND :maxLastPlayed >= 0 THEN s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < 0 OR h.last_played > :maxLastPlayed) ELSE s.rowid IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played BETWEEN 0 AND :maxLastPlayed) END) ORDER BY s.title_key, s.rowid LIMIT :limit OFFSET :offset")
    suspend fun retroTitlePage(showHidden: Boolean, unplayedOnly: Boolean, text: String, remoteCode: Int, maxLastPlayed: Long, limit: Int, offset: Int): List<ShortcutId>

    /** The same page in rowid order. */
    @Query("SELECT s.id FROM shortcuts s WHERE +s.type = 'Retro' AND s.title_key IS NOT NULL AND (:showHidden = 1 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.hidden = 1)) AND (:unplayedOnly = 0 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < 0 OR h.last_played > 0)) AND (:text = '' OR instr(s.search_key, :text) > 0) AND (:remoteCode = 1 OR (:remoteCode = 0) = (s.rowid NOT IN (SELECT rr.rowid FROM shortcuts rr WHERE rr.platform_id >= 'folder_remote_' AND rr.platform_id < 'folder_remote`'))) AND (CASE WHEN 0 <= 0 AND :maxLastPlayed >= 0 THEN s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < 0 OR h.last_played > :maxLastPlayed) ELSE s.rowid IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played BETWEEN 0 AND :maxLastPlayed) END) ORDER BY s.rowid LIMIT :limit OFFSET :offset")
    suspend fun retroRowidPage(showHidden: Boolean, unplayedOnly: Boolean, text: String, remoteCode: Int, maxLastPlayed: Long, limit: Int, offset: Int): List<ShortcutId>

    /** A page of one platform's ids in title order. */
    @Query("SELECT s.id FROM shortcuts s WHERE +s.type = 'Retro' AND s.platform_id = :platformId AND (:showHidden = 1 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.hidden = 1)) AND (:unplayedOnly = 0 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < 0 OR h.last_played > 0)) AND (:text = '' OR instr(s.search_key, :text) > 0) AND (CASE WHEN 0 <= 0 AND :maxLastPlayed >= 0 THEN s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < 0 OR h.last_played > :maxLastPlayed) ELSE s.rowid IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played BETWEEN 0 AND :maxLastPlayed) END) ORDER BY s.title_key, s.rowid LIMIT :limit OFFSET :offset")
    suspend fun platformTitlePage(platformId: String, showHidden: Boolean, unplayedOnly: Boolean, text: String, maxLastPlayed: Long, limit: Int, offset: Int): List<ShortcutId>

    /** The same page in rowid order. */
    @Query("SELECT s.id FROM shortcuts s WHERE +s.type = 'Retro' AND s.platform_id = :platformId AND (:showHidden = 1 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.hidden = 1)) AND (:unplayedOnly = 0 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < 0 OR h.last_played > 0)) AND (:text = '' OR instr(s.search_key, :text) > 0) AND (CASE WHEN 0 <= 0 AND :maxLastPlayed >= 0 THEN s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < 0 OR h.last_played > :maxLastPlayed) ELSE s.rowid IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played BETWEEN 0 AND :maxLastPlayed) END) ORDER BY s.rowid LIMIT :limit OFFSET :offset")
    suspend fun platformRowidPage(platformId: String, showHidden: Boolean, unplayedOnly: Boolean, text: String, maxLastPlayed: Long, limit: Int, offset: Int): List<ShortcutId>

    /** Two-character title-key prefixes of the matching Retro rows with their counts. */
    @Query("SELECT substr(s.title_key, 1, 2) AS prefix, COUNT(*) AS n FROM shortcuts s WHERE +s.type = 'Retro' AND s.title_key IS NOT NULL AND (:showHidden = 1 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.hidden = 1)) AND (:unplayedOnly = 0 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < 0 OR h.last_played > 0)) AND (:text = '' OR instr(s.search_key, :text) > 0) AND (:remoteCode = 1 OR (:remoteCode = 0) = (s.rowid NOT IN (SELECT rr.rowid FROM shortcuts rr WHERE rr.platform_id >= 'folder_remote_' AND rr.platform_id < 'folder_remote`'))) GROUP BY prefix ORDER BY prefix")
    suspend fun retroPrefixCounts(showHidden: Boolean, unplayedOnly: Boolean, text: String, remoteCode: Int): List<PrefixCount>

    /** Retro rows of one platform, or of all local platforms when [platformId] is null. */
    @Query("SELECT COUNT(*) FROM shortcuts s WHERE +s.type = 'Retro' AND (:platformId IS NULL OR s.platform_id = :platformId) AND (:platformId IS NOT NULL OR (s.rowid NOT IN (SELECT rr.rowid FROM shortcuts rr WHERE rr.platform_id >= 'folder_remote_' AND rr.platform_id < 'folder_remote`')))")
    suspend fun countInScope(platformId: String?): Int

    /** Where one shortcut sorts; null when the id has no row. */
    @Query("SELECT s.rowid AS row_id, s.title_key, s.search_key, s.platform_id, s.type, COALESCE(m.hidden, 0) AS hidden, COALESCE(m.last_played, 0) AS last_played FROM shortcuts s LEFT JOIN metadata m ON m.id = s.id WHERE s.id = :id")
    suspend fun target(id: String): BrowseTarget?

    /** True while some Retro row has no title keys yet. */
    @Query("SELECT EXISTS(SELECT 1 FROM shortcuts WHERE keys_version IS NULL AND +type = 'Retro')")
    suspend fun hasMissingTitleKeys(): Boolean

    /** Runs an id query built by the caller; column 0 must hold the id. */
    @RawQuery(observedEntities = [RuntimeShortcutEntityTable::class, ShortcutMetadataTable::class])
    suspend fun rawIds(query: SupportSQLiteQuery): List<ShortcutId>
}

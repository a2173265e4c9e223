/*
 * Declares the queries behind the Retro browse screens: counts, ranks, pages of ids, two-character
 * prefix counts, lookups of one shortcut's sort position, and checks for missing title keys or the
 * title search index. A rank query counts the filtered rows ahead of a key in (title_key, rowid)
 * or rowid order. That count is the key's offset in the page query that shares its filters and
 * order. Deep title pages first pick page rowids in a subquery and then join back for ids. The
 * last four methods take their SQL from a BrowseBase: anchors every few rows, letter runs, and
 * pages read from an anchor onward past excluded rows.
 */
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
    /**
     * The unary + on s.type stops SQLite from using an index for that term. A row whose search_key
     * is NULL fails the instr test whenever text is non-empty. Worked cases for the last_played
     * CASE: with min 0 and max Long.MAX_VALUE the test 0 <= 0 AND max >= 0 holds, so only rows
     * whose metadata has a negative last_played drop out. With min 1 the ELSE branch runs, so only
     * rows with metadata whose last_played is at least 1 count. unplayedOnly keeps just rows whose
     * last_played is 0 or that have no metadata.
     */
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

    /** Retro rows with a title key whose last_played lies in the given range. */
    @Query("SELECT COUNT(*) FROM shortcuts s WHERE +s.type = 'Retro' AND s.title_key IS NOT NULL AND (:showHidden = 1 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.hidden = 1)) AND (:unplayedOnly = 0 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < 0 OR h.last_played > 0)) AND (:text = '' OR instr(s.search_key, :text) > 0) AND (:remoteCode = 1 OR (:remoteCode = 0) = (s.rowid NOT IN (SELECT rr.rowid FROM shortcuts rr WHERE rr.platform_id >= 'folder_remote_' AND rr.platform_id < 'folder_remote`'))) AND (CASE WHEN :minLastPlayed <= 0 AND :maxLastPlayed >= 0 THEN s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < :minLastPlayed OR h.last_played > :maxLastPlayed) ELSE s.rowid IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played BETWEEN :minLastPlayed AND :maxLastPlayed) END)")
    suspend fun retroCount(showHidden: Boolean, unplayedOnly: Boolean, text: String, remoteCode: Int, minLastPlayed: Long, maxLastPlayed: Long = Long.MAX_VALUE): Int

    /** Rows of the platform ahead of ([titleKey], [rowid]) in title order. */
    @Query("SELECT COUNT(*) FROM shortcuts s WHERE +s.type = 'Retro' AND s.platform_id = :platformId AND (:showHidden = 1 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.hidden = 1)) AND (:unplayedOnly = 0 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < 0 OR h.last_played > 0)) AND (:text = '' OR instr(s.search_key, :text) > 0) AND (CASE WHEN :minLastPlayed <= 0 AND :maxLastPlayed >= 0 THEN s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < :minLastPlayed OR h.last_played > :maxLastPlayed) ELSE s.rowid IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played BETWEEN :minLastPlayed AND :maxLastPlayed) END) AND (s.title_key, s.rowid) < (:titleKey, :rowid)")
    suspend fun platformTitleRank(platformId: String, showHidden: Boolean, unplayedOnly: Boolean, text: String, minLastPlayed: Long, maxLastPlayed: Long, titleKey: String, rowid: Long): Int

    /**
     * The same page as [retroTitlePage] over every last_played value, for deep offsets: the
     * offset is skipped over rowids in title-key order and only the page's ids are read.
     */
    @Query("SELECT s.id FROM shortcuts s JOIN (SELECT s.rowid AS page_rowid FROM shortcuts s WHERE +s.type = 'Retro' AND s.title_key IS NOT NULL AND (:showHidden = 1 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.hidden = 1)) AND (:unplayedOnly = 0 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < 0 OR h.last_played > 0)) AND (:text = '' OR instr(s.search_key, :text) > 0) AND (:remoteCode = 1 OR (:remoteCode = 0) = (s.rowid NOT IN (SELECT rr.rowid FROM shortcuts rr WHERE rr.platform_id >= 'folder_remote_' AND rr.platform_id < 'folder_remote`'))) AND s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < 0) ORDER BY s.title_key, s.rowid LIMIT :limit OFFSET :offset) p ON p.page_rowid = s.rowid ORDER BY s.title_key, s.rowid")
    suspend fun retroTitlePageDeep(showHidden: Boolean, unplayedOnly: Boolean, text: String, remoteCode: Int, limit: Int, offset: Int): List<ShortcutId>

    /** The same deep page for one platform. */
    @Query("SELECT s.id FROM shortcuts s JOIN (SELECT s.rowid AS page_rowid FROM shortcuts s WHERE +s.type = 'Retro' AND s.platform_id = :platformId AND (:showHidden = 1 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.hidden = 1)) AND (:unplayedOnly = 0 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < 0 OR h.last_played > 0)) AND (:text = '' OR instr(s.search_key, :text) > 0) AND s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < 0) ORDER BY s.title_key, s.rowid LIMIT :limit OFFSET :offset) p ON p.page_rowid = s.rowid ORDER BY s.title_key, s.rowid")
    suspend fun platformTitlePageDeep(platformId: String, showHidden: Boolean, unplayedOnly: Boolean, text: String, limit: Int, offset: Int): List<ShortcutId>

    /** A page of the played Retro ids, most recently played first, then in title order. */
    @Query("SELECT s.id FROM shortcuts s JOIN metadata m ON m.id = s.id WHERE +s.type = 'Retro' AND s.title_key IS NOT NULL AND (:showHidden = 1 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.hidden = 1)) AND (:unplayedOnly = 0 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < 0 OR h.last_played > 0)) AND (:text = '' OR instr(s.search_key, :text) > 0) AND (:remoteCode = 1 OR (:remoteCode = 0) = (s.rowid NOT IN (SELECT rr.rowid FROM shortcuts rr WHERE rr.platform_id >= 'folder_remote_' AND rr.platform_id < 'folder_remote`'))) AND m.last_played > 0 ORDER BY m.last_played DESC, s.title_key, s.rowid LIMIT :limit OFFSET :offset")
    suspend fun retroPlayedTitlePage(showHidden: Boolean, unplayedOnly: Boolean, text: String, remoteCode: Int, limit: Int, offset: Int): List<ShortcutId>

    /** The same page with rowid order inside one play time. */
    @Query("SELECT s.id FROM shortcuts s JOIN metadata m ON m.id = s.id WHERE +s.type = 'Retro' AND s.title_key IS NOT NULL AND (:showHidden = 1 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.hidden = 1)) AND (:unplayedOnly = 0 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < 0 OR h.last_played > 0)) AND (:text = '' OR instr(s.search_key, :text) > 0) AND (:remoteCode = 1 OR (:remoteCode = 0) = (s.rowid NOT IN (SELECT rr.rowid FROM shortcuts rr WHERE rr.platform_id >= 'folder_remote_' AND rr.platform_id < 'folder_remote`'))) AND m.last_played > 0 ORDER BY m.last_played DESC, s.rowid LIMIT :limit OFFSET :offset")
    suspend fun retroPlayedRowidPage(showHidden: Boolean, unplayedOnly: Boolean, text: String, remoteCode: Int, limit: Int, offset: Int): List<ShortcutId>

    /** A page of one platform's played ids, most recently played first, then in title order. */
    @Query("SELECT s.id FROM shortcuts s JOIN metadata m ON m.id = s.id WHERE +s.type = 'Retro' AND s.platform_id = :platformId AND (:showHidden = 1 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.hidden = 1)) AND (:unplayedOnly = 0 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < 0 OR h.last_played > 0)) AND (:text = '' OR instr(s.search_key, :text) > 0) AND m.last_played > 0 ORDER BY m.last_played DESC, s.title_key, s.rowid LIMIT :limit OFFSET :offset")
    suspend fun platformPlayedTitlePage(platformId: String, showHidden: Boolean, unplayedOnly: Boolean, text: String, limit: Int, offset: Int): List<ShortcutId>

    /** The same page with rowid order inside one play time. */
    @Query("SELECT s.id FROM shortcuts s JOIN metadata m ON m.id = s.id WHERE +s.type = 'Retro' AND s.platform_id = :platformId AND (:showHidden = 1 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.hidden = 1)) AND (:unplayedOnly = 0 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < 0 OR h.last_played > 0)) AND (:text = '' OR instr(s.search_key, :text) > 0) AND m.last_played > 0 ORDER BY m.last_played DESC, s.rowid LIMIT :limit OFFSET :offset")
    suspend fun platformPlayedRowidPage(platformId: String, showHidden: Boolean, unplayedOnly: Boolean, text: String, limit: Int, offset: Int): List<ShortcutId>

    /** Two-character title-key prefixes of one platform's matching rows with their counts. */
    @Query("SELECT substr(s.title_key, 1, 2) AS prefix, COUNT(*) AS n FROM shortcuts s WHERE +s.type = 'Retro' AND s.platform_id = :platformId AND s.title_key IS NOT NULL AND (:showHidden = 1 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.hidden = 1)) AND (:unplayedOnly = 0 OR s.rowid NOT IN (SELECT hs.rowid FROM metadata h JOIN shortcuts hs ON hs.id = h.id WHERE h.last_played < 0 OR h.last_played > 0)) AND (:text = '' OR instr(s.search_key, :text) > 0) GROUP BY prefix ORDER BY prefix")
    suspend fun platformPrefixCounts(platformId: String, showHidden: Boolean, unplayedOnly: Boolean, text: String): List<PrefixCount>

    /** True once the title-key search index exists. */
    @Query("SELECT EXISTS(SELECT 1 FROM sqlite_master WHERE type = 'index' AND name = 'index_shortcuts_title_key_search_key_type')")
    suspend fun hasTitleSearchIndex(): Boolean

    // The layout queries below build their SQL from a [BrowseBase]; their bodies are in
    // [BrowseDao_Impl].

    /** Anchors every [every] rows of [base], its row total and, in title order, its letter counts. */
    suspend fun baseLayout(base: BrowseBase, every: Int): BaseLayout

    /** The hidden rows of [base], or its played rows when [played], in the base order. */
    fun baseRows(base: BrowseBase, played: Boolean): List<MarkedRow>

    /** Rows of the layout's base ahead of [key]. */
    suspend fun countBefore(layout: BaseLayout, key: BrowseKey): Int

    /** [limit] visible ids of [layout] from the [skip]th visible row of [segment] on. */
    suspend fun segmentPage(layout: FilteredLayout, segment: Int, skip: Int, limit: Int): List<ShortcutId>
}

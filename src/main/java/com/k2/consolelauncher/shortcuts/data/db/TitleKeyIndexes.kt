/*
 * Keeps the CREATE INDEX statements for indexes on shortcuts and metadata, keyed by index name,
 * along with named lists that group those names. createIndex executes the stored statement for one
 * name. findExistingIndexNames asks sqlite_master which of the five names already exist as
 * indexes.
 */
package com.k2.consolelauncher.shortcuts.data.db

import androidx.sqlite.db.SupportSQLiteDatabase

internal object TitleKeyIndexes {
    val indexNames: List<String> =
        listOf(
            "index_shortcuts_keys_version",
            "index_shortcuts_title_key",
            "index_shortcuts_platform_id_title_key",
            "index_metadata_hidden",
        )

    /**
     * Adds the fifth index, on title_key, search_key and type, so this list names every key in
     * createIndexSql.
     */
    val indexNamesWithSearchKey: List<String> = indexNames + "index_shortcuts_title_key_search_key_type"

    val titleKeyIndexNames: List<String> =
        listOf(
            "index_shortcuts_title_key",
            "index_shortcuts_platform_id_title_key",
        )

    val titleKeyIndexNamesWithHidden: List<String> = titleKeyIndexNames + "index_metadata_hidden"

    /**
     * IF NOT EXISTS makes each statement a no-op when an index of that name is already present.
     */
    val createIndexSql: Map<String, String> =
        mapOf(
            "index_shortcuts_keys_version" to
                "CREATE INDEX IF NOT EXISTS `index_shortcuts_keys_version` ON `shortcuts` (`keys_version`)",
            "index_shortcuts_title_key" to
                "CREATE INDEX IF NOT EXISTS `index_shortcuts_title_key` ON `shortcuts` (`title_key`)",
            "index_shortcuts_platform_id_title_key" to
                "CREATE INDEX IF NOT EXISTS `index_shortcuts_platform_id_title_key` ON `shortcuts` (`platform_id`, `title_key`)",
            "index_metadata_hidden" to
                "CREATE INDEX IF NOT EXISTS `index_metadata_hidden` ON `metadata` (`hidden`)",
            "index_shortcuts_title_key_search_key_type" to
                "CREATE INDEX IF NOT EXISTS `index_shortcuts_title_key_search_key_type` ON `shortcuts` (`title_key`, `search_key`, `type`)",
        )

    fun createIndex(
        db: SupportSQLiteDatabase,
        name: String,
    ) {
        // A name absent from the map throws IllegalArgumentException before any SQL runs.
        db.execSQL(createIndexSql[name] ?: throw IllegalArgumentException("unknown title-key index $name"))
    }

    /**
     * One ? per name, five joined with commas, is bound to the names, so the set holds only listed
     * indexes that exist, or is empty if none.
     */
    fun findExistingIndexNames(db: SupportSQLiteDatabase): Set<String> =
        db
            .query(
                "SELECT name FROM sqlite_master WHERE type = 'index' AND name IN (${indexNamesWithSearchKey.joinToString { "?" }})",
                indexNamesWithSearchKey.toTypedArray(),
            ).use { cursor ->
                buildSet {
                    while (cursor.moveToNext()) add(cursor.getString(0))
                }
            }
}

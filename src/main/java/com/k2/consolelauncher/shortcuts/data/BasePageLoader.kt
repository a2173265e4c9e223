package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.data.db.FilteredLayout

/**
 * Loads one page of shortcut ids starting at a layout section anchor, skipping excluded rows.
 */
private class BasePageLoader(
    private val repository: BrowsePagingRepository,
    private val layout: FilteredLayout,
    private val startIndex: Int,
    private val pageSize: Int,
    private val count: Int,
) {
    suspend operator fun invoke(): List<ShortcutId> {
        val db = repository.database.openHelper.readableDatabase
        val layout = layout.layout
        val wanted = pageSize + count
        val every = layout.every
        val base = layout.base
        // Over-fetch only the sections this page could touch.
        val lastSection = minOf(wanted / every + (startIndex + 2), this.layout.rowCount)
        // Adds the excluded rows between the start and last touched section, so removal still
        // leaves about wanted rows.
        var need = wanted + (this.layout.excludedBefore[lastSection] - this.layout.excludedBefore[startIndex])
        var ordered: List<Long>
        while (true) {
            val fetched = db.query(
                "SELECT s.rowid FROM ${base.from} WHERE ${base.where} AND ${base.keyCondition(">=")} ORDER BY ${base.orderBy} LIMIT ?",
                (base.keyArgs(layout.anchors[startIndex]) + base.args + need).toTypedArray(),
            ).use { c ->
                buildList(c.count) {
                    while (c.moveToNext()) add(c.getLong(0))
                }
            }
            // Removes excluded rowids only when the layout has exclusions, avoiding a copy
            // otherwise.
            ordered = if (this.layout.excluded.isEmpty()) fetched
            else fetched.toMutableList().apply { removeAll(this@BasePageLoader.layout.sections.value) }
            // Stops once enough rows remain or the query returned fewer than need, meaning the
            // table ran out.
            if (ordered.size >= wanted || fetched.size < need) break
            // Dense excluded section overflowed even the over-fetch — widen and redo.
            need += wanted - ordered.size
        }
        // Skips pageSize rows past the anchor and keeps count; e.g. pageSize 20, count 10 yields
        // rows 20 to 29.
        val window = ordered.drop(pageSize).take(count)
        val ids = HashMap<Long, ShortcutId>(window.size * 2)
        // Chunks of 500 keep each IN list under SQLite's bound-parameter limit.
        for (chunk in window.chunked(500)) {
            db.query(
                "SELECT rowid, id FROM shortcuts WHERE rowid IN (${chunk.joinToString { "?" }})",
                Array(chunk.size) { idx -> chunk[idx] as Any },
            ).use { c ->
                while (c.moveToNext()) ids[c.getLong(0)] = ShortcutId.of(c.getString(1))
            }
        }
        val result = ArrayList<ShortcutId>()
        // Rebuilds the window's order from the map, dropping rowids with no matching shortcut row.
        for (rowId in window) ids[rowId]?.let(result::add)
        return result
    }
}

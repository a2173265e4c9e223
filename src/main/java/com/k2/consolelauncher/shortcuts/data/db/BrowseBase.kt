/*
 * Describes a browse row set as SQL pieces (FROM, WHERE and its arguments) plus a sort order. From
 * that order it derives the ORDER BY columns, the two columns read back into a BrowseKey, an
 * in-memory comparator and keyset clauses with their arguments.
 */
package com.k2.consolelauncher.shortcuts.data.db

import java.util.Comparator

class BrowseBase(
    val order: BaseOrder,
    val from: String,
    val where: String,
    val args: List<Any?>
) {
    val sortColumns: String =
        if (order == BaseOrder.Title) "s.title_key, s.rowid" else "s.rowid"
    /**
     * Rowid order selects NULL as the first column, so readers can take the title key from column
     * 0 and the rowid from column 1 in both orders.
     */
    val cursorColumns: String =
        if (order == BaseOrder.Title) "s.title_key, s.rowid" else "NULL, s.rowid"

    val comparator: Comparator<BrowseKey> =
        if (order == BaseOrder.Title) {
            // Title order needs non-null title keys on both sides, since the !! throws otherwise,
            // and breaks equal keys by rowid like the second sort column.
            Comparator { a, b ->
                compareTitleKeys(a.titleKey!!, b.titleKey!!).takeIf { it != 0 } ?: a.rowId.compareTo(b.rowId)
            }
        } else {
            compareBy { it.rowId }
        }

    // Keyset comparison for the current order, e.g. "s.rowid > ?" or "(s.title_key, s.rowid) > (?, ?)".
    fun buildKeysetClause(clause: String): String {
        val ph: String
        val prefix: String
        if (order == BaseOrder.Title) {
            prefix = "(s.title_key, s.rowid) "
            ph = " (?, ?)"
        } else {
            prefix = "s.rowid "
            ph = " ?"
        }
        return prefix + clause + ph
    }

    /**
     * Returns as many values as buildKeysetClause leaves placeholders: title key then rowid in
     * title order, rowid alone otherwise.
     */
    fun keysetArgs(key: BrowseKey): List<Any?> {
        val rowId = key.rowId
        return if (order == BaseOrder.Title) {
            listOf(key.titleKey, rowId)
        } else {
            listOf(rowId)
        }
    }

    companion object
}

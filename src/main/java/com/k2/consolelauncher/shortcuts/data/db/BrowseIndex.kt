/*
 * Builds and runs the SQL that counts browse rows and finds where a key sits in the sorted list,
 * and orders title keys and picks their letter section. positionOfKey takes the section start from
 * the layout's anchors, then counts rows from that section's anchor up to the key. letterKeys and
 * letterSectionOf share the "1" plus letter key form, compared through compareTitleKeys.
 */
package com.k2.consolelauncher.shortcuts.data.db

import android.database.sqlite.SQLiteDoneException
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteStatement

object BrowseIndex {

    /**
     * Each letter maps to its divider, e.g. 'c' gives "C" to BrowseKey("1c", Long.MIN_VALUE).
     */
    val letterKeys: List<Pair<String, BrowseKey>> =
        ('a'..'z').map { ch -> ch.toString().uppercase() to BrowseKey("1$ch", Long.MIN_VALUE) }

    fun buildCountSql(base: BrowseBase): String =
        "SELECT COUNT(*) FROM ${base.from} WHERE ${base.where}"

    /**
     * The statement is closed by use; a query with no result row counts as 0.
     */
    fun countRows(db: SupportSQLiteDatabase, sql: String, args: List<Any?>): Int =
        db.compileStatement(sql).use { st ->
            st.bindAndQueryLong(args)?.toInt() ?: 0
        }

    /**
     * Parameters are 1-based; numbers go through toLong, so 2.7 binds as 2, and other types throw.
     */
    fun SupportSQLiteStatement.bindAndQueryLong(args: List<Any?>): Long? {
        // Clears values left from an earlier run of the statement.
        clearBindings()
        for ((index, a) in args.withIndex()) {
            val s = index + 1
            when (a) {
                null -> bindNull(s)
                is String -> bindString(s, a)
                is Number -> bindLong(s, a.toLong())
                else -> error("unsupported bind ${a::class}")
            }
        }
        return try {
            // Reads the first column of the first row; no row raises SQLiteDoneException, returned
            // as null.
            simpleQueryForLong()
        } catch (_: SQLiteDoneException) {
            null
        }
    }

    fun buildRowIdAtOffsetSql(base: BrowseBase, offset: Int): String {
        val from = base.from
        val where = base.where
        val sortColumns = base.sortColumns
        val order = base.order
        return if (order == BaseOrder.Title) {
            "SELECT s.rowid FROM $from WHERE $where AND s.title_key >= ? ORDER BY $sortColumns LIMIT 1 OFFSET ?"
        } else {
            // The strict ">" keyset skips the key itself, so offset 1 becomes OFFSET 0, the first
            // row after it.
            val keyset = base.buildKeysetClause(">")
            "SELECT s.rowid FROM $from WHERE $where AND $keyset ORDER BY $sortColumns LIMIT 1 OFFSET ${offset - 1}"
        }
    }

    /**
     * Example: with every 50 and the key in section 3, the start is 150, plus the rows at or after
     * anchor 3 and before the key.
     */
    fun positionOfKey(db: SupportSQLiteDatabase, layout: BaseLayout, key: BrowseKey): Int {
        val anchors = layout.anchors
        if (anchors.isEmpty()) return 0
        val section = layout.segmentOf(key)
        val sectionStart = section * layout.every

        val base = layout.base
        val anchorKey = anchors[section]

        val sql =
            "${buildCountSql(base)} " +
                "AND ${base.buildKeysetClause(">=")} " +
                "AND ${base.buildKeysetClause("<")}"
        // Arguments follow the order of the placeholders: base filter, then anchor, then key.
        val args = base.args + base.keysetArgs(anchorKey) + base.keysetArgs(key)

        return sectionStart + countRows(db, sql, args)
    }
}

/**
 * Compares UTF-16 units in code point order: surrogates D800–DFFF move up to F800–FFFF, above
 * E000–FFFF moved down to D800–F7FF; a shared prefix puts the shorter key first.
 */
fun compareTitleKeys(a: String, b: String): Int {
    val n = minOf(a.length, b.length)
    var i = 0
    while (i < n && a[i] == b[i]) i++
    if (i == n) return a.length.compareTo(b.length)
    val ca = a[i].code.let { c -> if (c >= 0xE000) c - 0x800 else if (c >= 0xD800) c + 0x2000 else c }
    val cb = b[i].code.let { c -> if (c >= 0xE000) c - 0x800 else if (c >= 0xD800) c + 0x2000 else c }
    return ca.compareTo(cb)
}

/**
 * "1b…" gives "B"; keys below "1a", including "", give "#"; others take the last letter they
 * reach, so "1é" gives "Z".
 */
fun letterSectionOf(titleKey: String): String {
    val second = if (titleKey.length > 1) titleKey[1] else null
    if (titleKey.firstOrNull() == '1' && second != null && second in 'a'..'z') {
        return second.toString().uppercase()
    }
    return when {
        compareTitleKeys(titleKey, "1a") < 0 -> "#"
        else -> ('z' downTo 'a').first { compareTitleKeys(titleKey, "1$it") >= 0 }.toString().uppercase()
    }
}

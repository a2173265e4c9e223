package com.k2.consolelauncher.feature.home.presentation.browse

import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState

/** What the host needs of a list — and nothing of where the rows live. */
interface BrowseItems {
    val size: Int
    /**
     * Index must be in 0 until size.
     */
    operator fun get(index: Int): ShortcutViewState?
    fun indexOfKey(key: String): Int
    fun shortcutDataAt(index: Int): ShortcutData?
    /**
     * Null allowed so a row without a key can be compared.
     */
    fun keyAt(index: Int): String?

    val isEmpty: Boolean get() = size == 0

    /** The row for [key], or null when no row has it. */
    fun shortcutData(key: String): ShortcutData? = indexOfKey(key).takeIf { it >= 0 }?.let(::shortcutDataAt)

    /** Whether two lists show the same rows in the same order, without materialising either. */
    fun matches(other: BrowseItems): Boolean = when {
        // Same instance needs no per-row key walk.
        this === other -> true
        size != other.size -> false
        // Paged lists never count as matching, so a paged list is always treated as changed.
        other is PagedBrowseItems -> false
        else -> (0 until size).all { keyAt(it) == other.keyAt(it) }
    }
}

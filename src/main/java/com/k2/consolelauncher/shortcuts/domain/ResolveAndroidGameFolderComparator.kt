/*
 * Orders ShortcutId elements ascending by their value; any other element type throws
 * ClassCastException.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ShortcutId

class ResolveAndroidGameFolderComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as ShortcutId).value, (b as ShortcutId).value)
}

package com.k2.consolelauncher.shortcuts.domain

import kotlin.Pair

class ResolveAndroidGameChildrenLimitedComparator<T> : Comparator<T> {
    /**
     * Ascending by entity id; a non-Pair element or non-ShortcutEntity binding throws
     * ClassCastException.
     */
    override fun compare(a: T, b: T): Int = compareValues(((a as Pair).entity as ShortcutEntity).id, ((b as Pair).entity as ShortcutEntity).id)
}

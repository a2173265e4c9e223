package com.k2.consolelauncher.shortcuts.domain

import kotlin.Pair

class ResolveAndroidGameChildrenComparator<T> : Comparator<T> {
    /**
     * Orders by entity id ascending; an element that is not a Pair holding a
     * ShortcutEntity throws ClassCastException.
     */
    override fun compare(a: T, b: T): Int = compareValues(((a as Pair).entity as ShortcutEntity).id, ((b as Pair).entity as ShortcutEntity).id)
}

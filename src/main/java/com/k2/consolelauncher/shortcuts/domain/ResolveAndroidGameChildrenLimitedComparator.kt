package com.k2.consolelauncher.shortcuts.domain

import unnamed.ClassBinding

class ResolveAndroidGameChildrenLimitedComparator<T> : Comparator<T> {
    /**
     * Ascending by entity id; a non-ClassBinding element or non-ShortcutEntity binding throws
     * ClassCastException.
     */
    override fun compare(a: T, b: T): Int = compareValues(((a as ClassBinding).entity as ShortcutEntity).id, ((b as ClassBinding).entity as ShortcutEntity).id)
}

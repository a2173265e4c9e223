package com.k2.consolelauncher.shortcuts.domain

import unnamed.ClassBinding

class ResolveAndroidGameChildrenComparator<T> : Comparator<T> {
    /**
     * Orders by entity id ascending; an element that is not a ClassBinding holding a
     * ShortcutEntity throws ClassCastException.
     */
    override fun compare(a: T, b: T): Int = compareValues(((a as ClassBinding).entity as ShortcutEntity).id, ((b as ClassBinding).entity as ShortcutEntity).id)
}

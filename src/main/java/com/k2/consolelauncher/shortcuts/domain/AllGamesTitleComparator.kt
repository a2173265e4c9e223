/*
 * Orders (entity, title) pairs by the title string alone and ignores the entity.
 */
package com.k2.consolelauncher.shortcuts.domain

internal class AllGamesTitleComparator :
    Comparator<kotlin.Pair<ShortcutEntity, String>> {
    override fun compare(
        a: kotlin.Pair<ShortcutEntity, String>,
        b: kotlin.Pair<ShortcutEntity, String>,
    ): Int = compareValues(
        a.second,
        b.second,
    )
}

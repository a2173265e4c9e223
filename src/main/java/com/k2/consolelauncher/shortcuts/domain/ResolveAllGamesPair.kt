/*
 * Combines two row lists into a Pair, first then second, the shape that
 * ResolveAllGamesFlatMapLatest reads as games and shortcuts.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.shortcuts.data.db.RuntimeShortcutEntityTable
import kotlin.Pair

internal class ResolveAllGamesPair {
    operator fun invoke(
        first: List<RuntimeShortcutEntityTable>,
        second: List<RuntimeShortcutEntityTable>,
    ): Pair<List<RuntimeShortcutEntityTable>, List<RuntimeShortcutEntityTable>> = Pair(first, second)
}

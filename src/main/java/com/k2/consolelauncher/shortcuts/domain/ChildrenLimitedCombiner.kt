package com.k2.consolelauncher.shortcuts.domain

/**
 * Splits a combined entity list and a (related, children) pair into three lists, so a flow combine
 * step can hand all three on at once.
 */
internal fun interface ChildrenLimitedCombiner {
    suspend operator fun invoke(
        entities: List<ShortcutEntity>,
        relatedAndChildren: Pair<List<ShortcutEntity>, List<ShortcutEntity>>,
    ): Triple<List<ShortcutEntity>, List<ShortcutEntity>, List<ShortcutEntity>>
}

/**
 * Flattens the combined entity list and the (related, children) pair into one triple.
 */
internal val childrenLimitedCombiner = ChildrenLimitedCombiner { entities, relatedAndChildren ->
    Triple(entities, relatedAndChildren.first, relatedAndChildren.second)
}

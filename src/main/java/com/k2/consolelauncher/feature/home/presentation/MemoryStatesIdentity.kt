package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.model.ShortcutId

/**
 * Passes the in-memory id set through unchanged; the `Int` argument is ignored.
 */
internal class MemoryStatesIdentity : suspend (Int, Set<ShortcutId>) -> Set<ShortcutId> {
    /**
     * The Int argument is never read, so any caller-supplied value has no effect on the result.
     */
    override suspend operator fun invoke(coverVersion: Int, scrapingIds: Set<ShortcutId>): Set<ShortcutId> = scrapingIds
}

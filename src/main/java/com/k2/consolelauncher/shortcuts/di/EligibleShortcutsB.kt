/*
 * Gathers the platform and folder entries that pass MinimalArtFillJob.isEligible by collecting
 * every page the repository emits, suspending until the paged flow ends, then handing back the
 * filtered list in page order.
 */
package com.k2.consolelauncher.shortcuts.di

import com.k2.consolelauncher.shortcuts.data.MinimalArtFillJob
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.data.db.ShortcutEntityType
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity

/** Second copy of the loader collecting minimal-art-eligible platform and folder entries. */
private class EligibleShortcutsB(
    private val repository: ShortcutIndexRepository,
) : suspend () -> List<ShortcutEntity> {
    override suspend fun invoke(): List<ShortcutEntity> {
        // Created for each call, so results never carry over between invocations.
        val out = mutableListOf<ShortcutEntity>()
        repository
            .entityPages(listOf(ShortcutEntityType.Platform, ShortcutEntityType.Folder))
            .collect { page: List<ShortcutEntity> ->
                out += page.filter { MinimalArtFillJob.isEligible(it) }
            }
        // Returned only once the flow has finished; an empty flow yields an empty list.
        return out
    }
}

/*
 * Suspends while it drains the repository's paged flow of platform and folder entities, runs each
 * page through MinimalArtFillJob.isEligible and returns the surviving entries, in page order, as
 * one list.
 */
package com.k2.consolelauncher.shortcuts.di

import com.k2.consolelauncher.shortcuts.data.MinimalArtFillJob
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.data.db.ShortcutEntityType
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity

/**
 * Collects the platform and folder entity flow, keeping the entries
 * eligible for minimal-art fill.
 */
private class EligibleShortcutsA(
    private val repository: ShortcutIndexRepository,
) : suspend () -> List<ShortcutEntity> {
    override suspend fun invoke(): List<ShortcutEntity> {
        // A new list for each call, so repeated invocations never see entries from earlier runs.
        val out = mutableListOf<ShortcutEntity>()
        repository
            .entityPages(listOf(ShortcutEntityType.Platform, ShortcutEntityType.Folder))
            .collect { page: List<ShortcutEntity> ->
                out += page.filter { MinimalArtFillJob.isEligible(it) }
            }
        // Reached only after the flow completes; if collection throws, the exception propagates
        // and no partial list comes back.
        return out
    }
}

package com.k2.consolelauncher.shortcuts.presentation

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import kotlin.random.Random

/**
 * Picks one random entry from [all], excluding [currentId] when it is
 * given. Returns null when no candidate remains.
 */
internal class ListRandomPoolDrawer(private val all: List<ShortcutData>) :
    suspend (ShortcutId?) -> ShortcutData? {

    override suspend fun invoke(currentId: ShortcutId?): ShortcutData? {
        val excludeId = currentId?.value
        // With a null currentId nothing is excluded; duplicates of the excluded id are all
        // dropped.
        val candidates = all.filter { excludeId == null || it.entity.id != excludeId }
        // A one-entry list whose only entry is current yields null rather than repeating it.
        if (candidates.isEmpty()) return null
        return candidates[Random.nextInt(candidates.size)]
    }
}

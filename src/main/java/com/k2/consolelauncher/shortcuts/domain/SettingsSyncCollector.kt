/*
 * Recomputes artwork pairs on each settings emission and stores them in pairsHolder.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ArtworkSettings
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ScopeTask

internal class SettingsSyncCollector(
    private val service: ShortcutImageService,
    private val pairsHolder: ScopeTask,
) : FlowCollector<ArtworkSettings> {
    override suspend fun emit(value: ArtworkSettings) {
        val newValue = service.artworkPairs(value)
        val currentPairs = pairsHolder.pairs
        // Compared with equals, so settings yielding equal pairs neither overwrite them nor bump
        // the edit version.
        if (newValue != currentPairs) {
            pairsHolder.pairs = newValue
            service.bumpEditVersion(null)
        }
    }
}

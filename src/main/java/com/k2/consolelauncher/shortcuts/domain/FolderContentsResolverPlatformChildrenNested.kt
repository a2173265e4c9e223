package com.k2.consolelauncher.shortcuts.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest

/**
 * Nested observe-path variant: while [alpha] is true, the persisted rows for [romDir] are combined
 * with their metadata and resolved via [resolvePlatformChildren]; otherwise the children come from
 * [FolderContentsResolver.resolveChildren]. Each new value of [alpha] replaces the previous source.
 */
internal fun FolderContentsResolver.resolvePlatformChildrenNested(
    romDir: String,
    alpha: Flow<Boolean>
): Flow<List<ShortcutData>> {
    // flatMapLatest cancels the previous inner flow when alpha changes, so only the newest source
    // emits.
    return alpha.flatMapLatest { enabled ->
        if (enabled) {
            // combine waits until both flows have emitted once, then re-resolves on every change
            // to either.
            combine(dao.retroByPlatform(romDir), dao.metadataForSystem(romDir)) { entities, metadataRows ->
                resolvePlatformChildren(entities, metadataRows)
            }
        } else {
            resolveChildren(romDir, "")
        }
    }
}

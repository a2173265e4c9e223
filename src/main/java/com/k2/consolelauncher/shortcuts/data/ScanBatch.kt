package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.domain.RetroEntity

/**
 * The entities discovered for one platform, together with the renames that were ignored.
 */
data class ScanBatch(
    val platformId: ShortcutId,
    val entities: List<RetroEntity>,
    val ignoredRenames: List<Pair<ShortcutId, ShortcutId>> = emptyList(),
)

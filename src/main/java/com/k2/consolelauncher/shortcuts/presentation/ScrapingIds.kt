package com.k2.consolelauncher.shortcuts.presentation

import androidx.compose.runtime.State
import com.k2.consolelauncher.core.model.ShortcutId

internal class ScrapingIds(
    val ids: State<Set<ShortcutId>?>?,
) {
    /**
     * False when the state or its set is null.
     */
    fun isScrapingId(id: String): Boolean = ids?.value?.contains(ShortcutId.of(id)) == true
}

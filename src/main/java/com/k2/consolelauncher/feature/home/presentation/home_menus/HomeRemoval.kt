package com.k2.consolelauncher.feature.home.presentation.home_menus

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.k2.consolelauncher.core.data.RemovedHomeTile
import com.k2.consolelauncher.core.model.ShortcutId

/** Holds the single reversible removed tile and the callbacks that remove, restore and release tiles. */
@Stable
class HomeRemoval(
    val removeAction: (ShortcutId) -> RemovedHomeTile?,
    val restoreAction: (RemovedHomeTile) -> Boolean,
    val releaseAction: (RemovedHomeTile) -> Unit,
) {
    /**
     * At most one removed tile is kept; a later removal releases this one first.
     */
    val removedTile = mutableStateOf<RemovedHomeTile?>(null)
    /**
     * An empty string means no fallback selection has been recorded yet.
     */
    var removedFromId: String by mutableStateOf("")
}

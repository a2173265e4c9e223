/*
 * Its dispose removes the tile's key from the shared ids map that moveTileAction waits on, so a
 * tile that has left no longer counts as present there.
 */
package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState
import androidx.compose.runtime.DisposableEffectResult

/** Removes this tile's entry when it leaves the composition. */
private class ShortcutGridContentDisposable(
    private val ids: MutableMap<ShortcutId, *>,
    private val vm: ShortcutViewState,
) : DisposableEffectResult {
    override fun dispose() {
        ids.remove(ShortcutId.of(vm.id))
    }
}

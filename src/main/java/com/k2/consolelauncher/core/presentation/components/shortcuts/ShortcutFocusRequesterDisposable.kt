/*
 * Cleanup result of a DisposableEffect: when the effect leaves composition or its keys change, it
 * removes this shortcut's FocusRequester from the shared map, keyed by the view state's id.
 */
package com.k2.consolelauncher.core.presentation.components.shortcuts

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester
import com.k2.consolelauncher.shortcuts.domain.ShortcutId
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState

class ShortcutFocusRequesterDisposable(
    private val focusRequesters: SnapshotStateMap<ShortcutId, FocusRequester>,
    private val viewState: ShortcutViewState
) : DisposableEffectResult {
    override fun dispose() {
        focusRequesters.remove(viewState.id)
    }
}

/*
 * Body of a DisposableEffect that stores one shortcut's FocusRequester in a shared
 * SnapshotStateMap under its id. It returns a ShortcutFocusRequesterDisposable that removes that
 * id on dispose, so the map holds requesters only for shortcuts in composition.
 */
package com.k2.consolelauncher.core.presentation.components.shortcuts

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester
import com.k2.consolelauncher.shortcuts.domain.ShortcutId
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState

class ShortcutFocusRequesterEffect(
    private val focusRequesters: SnapshotStateMap<ShortcutId, FocusRequester>,
    private val viewState: ShortcutViewState,
    private val focusRequester: FocusRequester
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Assigning replaces any requester already stored under this id.
        focusRequesters[viewState.id] = focusRequester
        return ShortcutFocusRequesterDisposable(focusRequesters, viewState)
    }
}

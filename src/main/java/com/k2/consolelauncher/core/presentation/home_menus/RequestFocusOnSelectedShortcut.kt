/*
 * Acts only when the model has a selected id, no focus is pending and the id is among the
 * shortcuts; it then waits three frames, calls that id's requester and marks focus as pending.
 */
package com.k2.consolelauncher.core.presentation.home_menus

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester

import com.k2.consolelauncher.core.presentation.MainScreenScreenModel
import com.k2.consolelauncher.shortcuts.domain.ShortcutId
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState

internal suspend fun requestFocusOnSelectedShortcut(
    model: MainScreenScreenModel,
    shortcuts: List<ShortcutViewState>,
    focusRequesters: Map<ShortcutId, FocusRequester>,
    shortcutFocusPending: MutableState<Boolean>
) {
    val selected = model.selectedShortcutId ?: return
    // A pending flag makes later calls return early until other code sets it back to false.
    if (shortcutFocusPending.value) return
    // indexOfFirst gives -1 when the id is absent, so no frames are awaited for it.
    if (shortcuts.indexOfFirst { it.id == selected } < 0) return
    withFrameNanos(ShowFocusFrameWait1)
    withFrameNanos(ShowFocusFrameWait2)
    withFrameNanos(ShowFocusFrameWait3)
    focusRequesters[selected]?.a()
    // The flag is set even when no requester is mapped for the id.
    shortcutFocusPending.value = true
}

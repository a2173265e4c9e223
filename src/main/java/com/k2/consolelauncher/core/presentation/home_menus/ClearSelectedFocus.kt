/*
 * Waits three frames while a shortcut is selected, then calls that shortcut's requester and clears
 * the selection.
 */
package com.k2.consolelauncher.core.presentation.home_menus

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester

import com.k2.consolelauncher.shortcuts.domain.ShortcutId

internal suspend fun clearSelectedFocus(
    selectedShortcut: MutableState<ShortcutId?>,
    focusRequesters: Map<ShortcutId, FocusRequester>
) {
    // With no selection it returns at once, so no frames are awaited and the state stays null.
    val selected = selectedShortcut.value ?: return
    withFrameNanos(ClearFocusFrameWait1)
    withFrameNanos(ClearFocusFrameWait2)
    withFrameNanos(ClearFocusFrameWait3)
    focusRequesters[selected]?.a()
    selectedShortcut.value = null
}

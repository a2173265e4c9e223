/*
 * Holds what an info screen shows for the focused shortcut (its id, data and icon state) plus
 * RetroAchievements user progress and whether it is still loading.
 */
package com.k2.consolelauncher.core.presentation

import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.ShortcutId
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState
import org.retroachivements.api.data.pojo.user.GetUserProgress

data class InfoScreenState(
    val focusedShortcutId: ShortcutId? = null,
    val focusedShortcut: ShortcutData? = null,
    val iconViewState: ShortcutViewState? = null,
    val retroProgress: GetUserProgress.Response.Progress? = null,
    val isLoadingRetro: Boolean = false
)

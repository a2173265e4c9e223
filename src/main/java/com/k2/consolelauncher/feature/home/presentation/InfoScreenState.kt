package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.feature.home.domain.TopGameInfo
import com.k2.consolelauncher.feature.home.domain.TopTransition
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState
import org.retroachivements.api.data.pojo.user.GetUserProgress

/** State of the info screen. */
data class InfoScreenState(
    val focusedShortcutId: String? = null,
    val focusedShortcut: ShortcutData? = null,
    val iconViewState: ShortcutViewState? = null,
    val retroProgress: GetUserProgress.Response.Progress? = null,
    val isLoadingRetro: Boolean = false,
    val gameInfo: TopGameInfo? = null,
    /** Shortcut that was focused before the newest focus change. */
    val previousShortcut: ShortcutData? = null,
    /** Animation used for the newest transition. */
    val transition: TopTransition = TopTransition.Zoom,
    /** Counter that identifies the newest transition. */
    val transitionSerial: Int = 0,
    /** Whether the top view shows the focused shortcut's art. */
    val topShowsFocusedArt: Boolean = false,
)

package com.k2.consolelauncher.shortcuts.presentation

import androidx.compose.runtime.MutableState
import com.k2.consolelauncher.core.domain.games.GameSources
import com.k2.consolelauncher.shortcuts.domain.ShortcutData

/**
 * Probe: does any other source have this game? Sets [state] to true when offers exist,
 * false when [sources] is null or nothing is offered.
 */
internal suspend fun hasOtherCopies(
    state: MutableState<Boolean>,
    sources: GameSources?,
    data: ShortcutData,
) {
    // Without sources there is nothing to ask, so the flag is reset to false rather than left from
    // an earlier shortcut.
    if (sources == null) {
        state.value = false
        return
    }
    val target = offersForLocalGame(sources, data)
    // A null target (non-retro or remote shortcut) and an empty offer list both mean no other
    // copies.
    state.value = target != null && target.offers.isNotEmpty()
}

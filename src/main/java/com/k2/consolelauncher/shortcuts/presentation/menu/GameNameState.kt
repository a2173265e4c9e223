/*
 * Holds the game-name editing state: which NameSource is chosen (Follow by default), an optional
 * custom name, the name candidates and the text currently shown.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import com.k2.consolelauncher.shortcuts.domain.NameSource
import com.k2.consolelauncher.shortcuts.domain.ShortcutEditService

data class GameNameState(
    val source: NameSource = NameSource.Follow,
    val custom: String? = null,
    val candidates: ShortcutEditService.NameCandidates =
        ShortcutEditService.NameCandidates(null, "", ""),
    val shown: String = "",
)

/*
 * Holds one running game's id and title, plus its library entry when one was resolved.
 */
package com.k2.consolelauncher.shortcuts.presentation

import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity

data class RunningGameRef(
    val id: String,
    val title: String,
    val entity: ShortcutEntity? = null,
)

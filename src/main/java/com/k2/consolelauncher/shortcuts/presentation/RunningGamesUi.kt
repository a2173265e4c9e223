package com.k2.consolelauncher.shortcuts.presentation

import com.k2.consolelauncher.core.model.ShortcutId

/**
 * Running games plus the actions to forget or close one by id.
 */
internal class RunningGamesUi(
    val games: List<RunningGameRef> = emptyList(),
    val onForget: (ShortcutId) -> Unit = {},
    val onClose: (ShortcutId) -> Unit = {},
) {
    // Keeps the games' order and drops repeated ids.
    val ids: LinkedHashSet<ShortcutId> = LinkedHashSet<ShortcutId>().apply {
        games.forEach { value -> add(ShortcutId.of(value.id)) }
    }
}

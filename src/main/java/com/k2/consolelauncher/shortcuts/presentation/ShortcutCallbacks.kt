package com.k2.consolelauncher.shortcuts.presentation

/**
 * Interaction and dialog callbacks for shortcut management
 */
internal data class ShortcutCallbacks(
    val interactionCallbacks: ShortcutInteractionCallbacks,
    val dialogCallbacks: ShortcutDialogCallbacks
)

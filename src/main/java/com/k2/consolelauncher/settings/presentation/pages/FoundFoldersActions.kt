package com.k2.consolelauncher.settings.presentation.pages

/** Callbacks for the game-folder search rows and the found-folders dialog. */
class FoundFoldersActions(
    val onOpenAccess: () -> Unit = {},
    val onFind: () -> Unit = {},
    val onToggle: (String) -> Unit = {},
    val onConfirm: () -> Unit = {},
    val onDismiss: () -> Unit = {},
)

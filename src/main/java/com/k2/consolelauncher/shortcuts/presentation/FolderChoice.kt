/*
 * Folder value with an id, a title, child shortcut ids in order, and a smart flag that defaults to
 * false.
 */
package com.k2.consolelauncher.shortcuts.presentation

import com.k2.consolelauncher.core.model.ShortcutId

data class FolderChoice(
    val id: String,
    val title: String,
    val childIds: List<ShortcutId>,
    val smart: Boolean = false,
)

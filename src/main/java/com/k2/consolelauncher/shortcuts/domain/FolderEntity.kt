/*
 * Represents a folder shortcut, identified only by its string id.
 */
package com.k2.consolelauncher.shortcuts.domain

data class FolderEntity(
    override val id: String,
) : ShortcutEntity

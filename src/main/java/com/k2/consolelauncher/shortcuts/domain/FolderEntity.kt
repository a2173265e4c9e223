package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ShortcutId

/**
 * Folder identity carries only its id; contents and display data live in FolderMetadata.
 */
data class FolderEntity(
    override val id: ShortcutId,
) : ShortcutEntity

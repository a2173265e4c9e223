/*
 * Holds a folder's common metadata plus its list of child ids; both default to empty.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ShortcutId

data class FolderMetadata(
    override val commonMetadata: CommonMetadata = CommonMetadata(),
    val childIds: List<ShortcutId> = emptyList(),
) : ShortcutMetadata

package com.k2.consolelauncher.shortcuts.presentation

import com.k2.consolelauncher.shortcuts.domain.AppEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutAppEntity
import io.github.vinceglb.filekit.PlatformFile

/**
 * True for an app or app-shortcut entity whose [ShortcutImageState.Ready] model does not hold a
 * [PlatformFile], for a [ShortcutImageState.FolderPreview] with such a child, or when the badge's
 * own view state is true.
 */
public val ShortcutViewState.hasUnresolvedImage: Boolean
    get()
    {
        val img = this.imageState
        // An app entity with ready art counts as unresolved whenever its model is not a directory
        // handle.
        if ((this.entity is AppEntity || this.entity is ShortcutAppEntity)
            && img is ShortcutImageState.Ready
            && img.imageModel.data !is PlatformFile)
        {
            return true
        }
        // Folder previews recurse into children; any unresolved child, or an unresolved badge,
        // makes the whole shortcut unresolved.
        return when (img)
        {
            is ShortcutImageState.FolderPreview -> img.children.any { child -> child.hasUnresolvedImage }
            else -> false
        }
        || this.badgeState?.badgeViewState?.hasUnresolvedImage == true
    }

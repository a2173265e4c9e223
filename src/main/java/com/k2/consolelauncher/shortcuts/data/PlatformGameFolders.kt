package com.k2.consolelauncher.shortcuts.data

import android.net.Uri

import com.k2.consolelauncher.shortcuts.domain.GamePlatformFolders
import com.k2.consolelauncher.shortcuts.domain.PlatformMetadata
import com.k2.consolelauncher.shortcuts.domain.PlatformUriDataHelper
import com.k2.consolelauncher.shortcuts.domain.ShortcutEditService

/**
 * Adds a folder URI to a platform's stored URI data and answers the folder's stored value.
 * **Idempotent**: a URI already present is left untouched and keeps its existing value.
 */
class PlatformGameFolders(
    private val index: ShortcutIndexRepository,
    private val editService: ShortcutEditService,
) : GamePlatformFolders {

    override suspend fun resolvePlatformFolder(name: String, folderUri: Uri): String? {
        // Returns without change when the platform has no shortcut.
        val (shortcutId, _) = index.platformUriData(name) ?: return null
        val metadata = index.getMetadata(shortcutId.value) as? PlatformMetadata
        val current = PlatformUriDataHelper.decode(metadata?.uriDataJson)
        if (folderUri in current) return current[folderUri]
        // A new URI is stored with an empty value.
        current[folderUri] = ""
        editService.setUriData(shortcutId.value, PlatformUriDataHelper.encode(current))
        return current[folderUri]
    }
}

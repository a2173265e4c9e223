package com.k2.consolelauncher.shortcuts.data

import android.net.Uri

import com.k2.consolelauncher.shortcuts.domain.GamePlatformFolders
import com.k2.consolelauncher.shortcuts.domain.PlatformMetadata
import com.k2.consolelauncher.shortcuts.domain.PlatformUriDataHelper
import com.k2.consolelauncher.shortcuts.domain.ShortcutEditService

/**
 * Adds a folder URI to a platform's stored URI data.
 * **Idempotent**: a URI already present is left untouched and keeps its existing value.
 */
class PlatformGameFolders(
    private val index: ShortcutIndexRepository,
    private val editService: ShortcutEditService,
) : GamePlatformFolders {

    override suspend fun add(gameKey: String, uri: Uri) {
        // Returns without change when the key has no platform scan folders.
        val (_, shortcutId) = index.platformScanFolders(gameKey) ?: return
        val metadata = index.getMetadata(shortcutId.value) as? PlatformMetadata
        val current = PlatformUriDataHelper.decode(metadata?.uriDataJson)
        if (uri in current) return
        // A new URI is stored with an empty value.
        current[uri] = ""
        // The encoded URI map is written through setDisplayName.
        editService.setDisplayName(shortcutId.value, PlatformUriDataHelper.encode(current))
    }
}

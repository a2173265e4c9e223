/*
 * Maps a stored platform id to a platform short name for the legacy-name service, and never
 * returns null.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.shortcuts.domain.PlatformShortNameResolver

internal class LegacyPlatformShortNameResolver(
    private val shortcutEntityFactory: ShortcutEntityFactory
) : PlatformShortNameResolver {
    override fun resolve(uniqueId: String): String {
        if (shortcutEntityFactory.platformRepository.platformCache.findInfo(uniqueId) != null) {
            return uniqueId
        }
        // An id with no platform info, or with no short name, is returned as given.
        return shortcutEntityFactory.platformRepository.findPlatformInfo(uniqueId)?.platform?.shortname?.value ?: uniqueId
    }
}

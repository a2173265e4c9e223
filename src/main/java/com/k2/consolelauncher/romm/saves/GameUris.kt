package com.k2.consolelauncher.romm.saves

import java.net.URLDecoder

/** What a launch URI names: the game's file, as the emulator sees it. */
internal object GameUris {
    /**
     * The ROM's base name — the file name the emulator stores its save under.
     *
     * It is the last path segment of [launchUri] without its extension, or null when there is
     * no usable segment.
     */
    fun romBaseName(launchUri: String): String? {
        val fileName = pathSegments(launchUri).lastOrNull()
        // Only the last dot is cut, so "Zelda.v1.sfc" gives "Zelda.v1"; a name with no dot is kept
        // whole.
        val baseName = fileName?.substringBeforeLast('.') ?: return null
        // Rejects names that would climb out of the save folder or name the folder itself.
        if (baseName.isBlank() || baseName.contains('/') || baseName == ".." || baseName == ".") return null
        return baseName
    }

    // A URI that cannot be decoded yields no segments.
    fun pathSegments(launchUri: String): List<String> =
        runCatching { URLDecoder.decode(launchUri.substringBefore('?').replace("+", "%2B"), "UTF-8") }
            .getOrNull()
            .orEmpty()
            .split('/', ':')
            .filter { it.isNotBlank() }
}

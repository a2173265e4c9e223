/*
 * Ranks file names with nameSelectors, preferring .m3u files when any exist, and strips the
 * winner's extension to form the display name.
 */
package com.k2.consolelauncher.shortcuts.domain

/** Picks display names for retro entries from their file names. */
internal object RetroMediaNaming {
    fun chooseDisplayName(fallback: String, filenames: List<String>): String? {
        val m3uNames = filenames.filter { it.endsWith(".m3u", ignoreCase = true) }
        val representative = m3uNames.ifEmpty { filenames }.minWithOrNull(nameSelectors)
            ?.takeIf(String::isNotBlank)
        // If stripping leaves nothing, as for ".m3u", the full name stays; with no usable name, a
        // nonblank fallback is used, else null.
        return representative?.substringBeforeLast('.', representative)?.takeIf(String::isNotBlank)
            ?: representative
            ?: fallback.takeIf { it.isNotBlank() }
    }

    /**
     * Fewest '(' ranks first, then names without non-ASCII letters, so "Game.cue" beats "Game
     * (USA).cue".
     */
    val nameSelectors: Comparator<String> = compareBy<String>(
        { filename -> filename.count { character -> character == '(' } },
        { filename ->
            filename.any { character ->
                character.isLetter() && character.lowercaseChar() !in 'a'..'z'
            }
        },
    )
}

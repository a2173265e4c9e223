/*
 * Builds the path of a game's RetroArch save or state file from the ROM base name in its launch
 * URI.
 */
package com.k2.consolelauncher.romm.saves

import java.io.File

/** RetroArch's save files: `<root>/<kind folder>/<rom base name>.<kind extension>`. */
internal class RetroArchSaveLocator(
    private val root: File,
    private val kind: Kind,
) : SaveLocator {
    enum class Kind(val folder: String, val extension: String) {
        Save("saves", "srm"),
        State("states", "state"),
    }

    override fun locate(game: SyncedGame): File? {
        val kindFolder = File(root, kind.folder)
        // Null when the kind folder is missing or unreadable or the URI has no base name; the
        // returned file may not exist yet.
        if (!kindFolder.isDirectory || !kindFolder.canRead()) return null
        val romName = GameUris.romBaseName(game.game.uri) ?: return null
        return File(kindFolder, romName + "." + kind.extension)
    }
}

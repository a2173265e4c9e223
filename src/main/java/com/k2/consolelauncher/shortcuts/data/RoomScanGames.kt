package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.shortcuts.data.db.ShortcutDao
import com.k2.consolelauncher.shortcuts.domain.ids.ScanGame

/**
 * Every game in the database that has a file of its own, as a [ScanGame].
 */
suspend fun localScanGames(dao: ShortcutDao): List<ScanGame> =
    dao.getAllEntityIds().mapNotNull { entity ->
        // Entry files only, directories are skipped; a `.cue` sheet is preferred over the first file.
        val entry = entity.files.orEmpty()
            .filterNot { it.isDirectory }
            .let { files -> files.firstOrNull { it.fileName.endsWith(".cue", ignoreCase = true) } ?: files.firstOrNull() }
            ?: return@mapNotNull null

        // The cue sheet must be chosen over the track files it lists, since it is the entry file;
        // with no cue the first file is used.
        ScanGame(
            id = entity.id,
            platform = entity.platformId.orEmpty().removePrefix("platform_"),
            fileName = entry.fileName,
            uri = entry.uri.toString(),
        )
    }

/*
 * Lists an entity's non-directory file names and picks its primary file, skipping .m3u playlists
 * unless they are the only files.
 */
@file:JvmName("RetroMediaNamingKt")

package com.k2.consolelauncher.shortcuts.domain

internal fun RetroEntity.fileNames(): List<String> =
    files.filterNot { it.isDirectory }.map { it.fileName }

internal fun RetroEntity.primaryFile(): RetroGameFile? {
    val files = files.filterNot { it.isDirectory }.ifEmpty { return null }
    val primaryCandidates = files.filterNot { it.fileName.endsWith(".m3u", ignoreCase = true) }
        .ifEmpty { files }
    return primaryCandidates.minWithOrNull(
        compareBy<RetroGameFile>(
            { file ->
                val lower = file.fileName.lowercase()
                // False sorts first, so .cue, .gdi, .img, .pbp and .chd files beat the rest before
                // names compare, and "b.cue" beats "a.bin".
                !(lower.endsWith(".cue") ||
                    lower.endsWith(".gdi") ||
                    lower.endsWith(".img") ||
                    lower.endsWith(".pbp") ||
                    lower.endsWith(".chd"))
            },
            { file -> file.fileName },
        )
    )
}

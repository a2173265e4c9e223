package com.k2.consolelauncher.shortcuts.data

import android.net.Uri
import android.os.Environment

import com.k2.consolelauncher.core.domain.cleanName
import com.k2.consolelauncher.frontend.data.platforms.model.BiosFiles
import com.k2.consolelauncher.frontend.data.platforms.model.ContentFragments
import com.k2.consolelauncher.frontend.data.platforms.model.PlatformInfo
import com.k2.consolelauncher.shortcuts.domain.RetroGameFile

import java.text.Normalizer
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

val archiveExtensions = setOf("7z", "zip", "rar")

/**
 * A name with no dot yields an empty extension, so it never counts as an archive; case is ignored.
 */
fun hasArchiveExtension(fileName: String): Boolean = fileName.substringAfterLast('.', "").lowercase().let {
    it in archiveExtensions
}

internal val ebootFileNames = setOf("eboot.pbp", "eboot.bin")
/**
 * Matched against the whole lowercased extension, so "state12" and "st0" qualify but "states" does
 * not.
 */
internal val sidecarPattern = Regex("""srm|sav|state\d*|st\d|frz|zst|rtc|cht|ips|bps|ups""")
internal val combiningMarks = Regex("""\p{Mn}+""")
internal val nonAlphanumeric = Regex("""[^\p{L}\p{N}]+""")
internal val unavailableMountStates = setOf(
    Environment.MEDIA_UNMOUNTED,
    Environment.MEDIA_REMOVED,
    Environment.MEDIA_EJECTING,
    Environment.MEDIA_BAD_REMOVAL,
    Environment.MEDIA_UNMOUNTABLE,
    Environment.MEDIA_NOFS,
    Environment.MEDIA_CHECKING,
)

fun splitPathSegments(path: String): List<String> =
    path.split('/').map(String::trim).filter(String::isNotEmpty)

fun List<RetroGameFile>.buildRetroScan(
    platform: PlatformInfo,
    archiveBaseNames: Set<String>,
    filesByFolder: LinkedHashMap<String, List<RetroGameFile>>,
    bootPieceCache: HashMap<String, String?>,
    readHead: (RetroGameFile, Int) -> ByteArray?,
): List<RetroGameFile> {
    // Returns true to drop a file; directories survive this pass only so they can be removed in
    // one step afterwards.
    val games = filterNotTo(ArrayList()) { file ->
        val name = file.fileName
        val isDirectory = file.isDirectory

        // Directories are kept here even when the platform would reject their name.
        if (!platform.acceptsFilename(name) && !isDirectory) return@filterNotTo true
        if (!isDirectory) {
            val dot = name.lastIndexOf('.')
            val fileExt = if (dot >= 0) name.substring(dot + 1).lowercase() else ""
            // A save-like extension is still kept when an archive shares that base name, so it is
            // not mistaken for a sidecar.
            if (fileExt.matches(sidecarPattern) && fileExt !in archiveBaseNames) return@filterNotTo true
        }
        if (name.isEmpty() ||
            name.startsWith(".") ||
            name.equals("Thumbs.db", ignoreCase = true) ||
            name.equals("desktop.ini", ignoreCase = true) ||
            isBiosFileName(name)
        ) return@filterNotTo true

        val relDir = file.relativeDir
        val folderFiles = filesByFolder[relDir].orEmpty()

        // One boot-piece lookup per folder (none outside a content folder); a null result is cached
        // too, so a folder without one is not searched again.
        val bootPiecePath = bootPieceCache.getOrPut(relDir) {
            ContentFragments.installedBootPiece(relDir, folderFiles.map(RetroGameFile::fileName)) { fileName, limit ->
                folderFiles.firstOrNull { it.fileName == fileName }?.let { readHead(it, limit) }
            }
        }

        ContentFragments.isNonBootFragment(
            appName = name,
            romPath = relDir,
            macPath = bootPiecePath,
            filesInDir = folderFiles.map(RetroGameFile::fileName),
        )
    }
    games.removeAll(RetroGameFile::isDirectory)
    // Shorter uri paths come first, which tends to put top-level files before nested ones; a null
    // path sorts first.
    return games.sortedBy { it.uri.path?.length }
}

internal fun List<RetroGameFile>.groupByKey(
    keyOf: (RetroGameFile) -> String?,
    cleanDisplayNames: Boolean,
): LinkedHashMap<RetroContentKey, MutableList<RetroGameFile>> {
    val groups = LinkedHashMap<RetroContentKey, MutableList<RetroGameFile>>()
    for (file in this) {
        val folder = folderOf(file)
        // Files outside an EBOOT folder group by their uri minus its last segment.
        val folderKey = folder?.folderPath ?: file.uri.toString().substringBeforeLast('/')
        val rawName = keyOf(file) ?: folder?.folderName ?: file.fileName
        val displayName = if (cleanDisplayNames) cleanName(rawName) else rawName
        // Grouping ignores case through the lowercased name, but the key still carries the
        // original display name.
        val key = RetroContentKey(folderKey, displayName.lowercase(), displayName)
        groups.getOrPut(key) { mutableListOf() }.add(file)
    }
    return groups
}

/** EBOOT files are grouped under the folder that contains them. */
internal fun folderOf(file: RetroGameFile): LauncherFolder? {
    val name = file.fileName
    if (name.lowercase() !in ebootFileNames) return null
    // Prefers the last segment when it holds a full relative path, as tree document ids do, and
    // falls back to the whole uri path.
    val relativePath = file.uri.lastPathSegment
        ?.takeIf { it.contains('/') }
        ?: file.uri.path
        ?: return null
    val folderPath = relativePath.substringBeforeLast('/', "")
    if (folderPath.isEmpty()) return null
    // Keeps only the text after any volume prefix such as "primary:"; a blank name means no
    // folder.
    val displayName = folderPath.substringAfterLast('/').substringAfterLast(':').ifBlank { return null }
    return LauncherFolder(folderPath, displayName)
}

/**
 * Drops the final dot-suffix, accents and punctuation, so "Pokémon: Red.v2" becomes "pokemonred".
 */
internal fun archiveTwinKey(extensionlessTitle: String): String =
    extensionlessTitle.substringBeforeLast('.')
        .lowercase()
        .let { Normalizer.normalize(it, Normalizer.Form.NFD) }
        .replace(combiningMarks, "")
        .replace(nonAlphanumeric, "")

/** Firmware dumps (by name or known pattern) are not games. */
internal fun isBiosFileName(fileName: String): Boolean {
    val base = fileName.substringBeforeLast('.').lowercase()
    return base in BiosFiles.biosFileNames ||
        BiosFiles.biosFilePatterns.any { it.containsMatchIn(base) } ||
        BiosFiles.biosWordPattern.containsMatchIn(base)
}

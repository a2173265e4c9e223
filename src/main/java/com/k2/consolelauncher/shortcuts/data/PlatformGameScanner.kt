/*
 * Turns a platform's configured storage folders into launcher game entities. Each root URI is
 * resolved through its subfolder and root path, then walked recursively into a flat list of files
 * and folders. That list is filtered down to playable files and grouped into entities by folder
 * and display name. Files reached through two URIs that resolve to the same path, and archives
 * that sit beside an extracted copy, are dropped, and the ids their entities would have had are
 * returned as redirects to the surviving entities. One ScanHealth per scan is shared by every step
 * to record why the scan is incomplete.
 */
package com.k2.consolelauncher.shortcuts.data

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.documentfile.provider.DocumentFile
import com.k2.consolelauncher.core.domain.DirectoryInfo
import com.k2.consolelauncher.core.domain.StorageNotAccessibleException
import com.k2.consolelauncher.core.domain.fromTreeUri
import com.k2.consolelauncher.core.domain.getDirectoryInfo
import com.k2.consolelauncher.core.domain.pathOf
import com.k2.consolelauncher.core.domain.tryAndRetryWithDefaults
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.LogCategory
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.dsmeta.io.NativeInput
import com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.RetroGameFile
import com.k2.consolelauncher.shortcuts.domain.firstFileUri
import com.k2.consolelauncher.shortcuts.domain.toRetroId
import java.io.File
import java.nio.ByteBuffer
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.k2.consolelauncher.core.domain.cleanName
import com.k2.consolelauncher.frontend.data.platforms.model.BiosFiles
import com.k2.consolelauncher.frontend.data.platforms.model.ContentFragments
import com.k2.consolelauncher.frontend.data.platforms.model.PlatformInfo
import java.text.Normalizer
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * Holds no mutable state between scans; everything a scan needs lives in locals of scanRetroFrom
 * and is passed down explicitly.
 */
class PlatformGameScanner(
    private val context: Context,
    private val platformRepository: RetroPlatformRepository,
) {

    /**
     * Resolves each root URI to the DocumentFile at its subfolder plus rootPath and records a
     * reason for each root that cannot be resolved. Each resolved folder is mapped to its listing,
     * and a listing that cannot be read throws StorageNotAccessibleException, discarding the whole
     * result.
     */
    private suspend fun loadDirectoryInformation(
        directoryMap: Map<Uri, String>,
        rootPath:     String,
        health:       ScanHealth,
    ): Map<DocumentFile, DirectoryInfo> {

        // mapNotNull drops unresolved roots, so one missing root does not stop the others from
        // being scanned.
        val validDirs = directoryMap.keys.mapNotNull { uri ->

            if (uri == Uri.EMPTY) return@mapNotNull null

            var sub  = directoryMap[uri] ?: ""
            var base = fromTreeUri(context, uri)

            // An empty subfolder name means the tree root itself is used.
            if (sub.isNotEmpty()) base = base?.findFile(sub)

            // Each rootPath segment must exist and be a directory, otherwise dir becomes null;
            // with rootPath "" the fold returns base unchanged.
            val dir = splitPathSegments(rootPath).fold(base) { acc, part ->
                acc?.findFile(part)?.takeIf { it.isDirectory }
            }

            if (dir == null) {
                val isFileApi = uri.scheme == ContentResolver.SCHEME_FILE
                val filePath  = if (isFileApi) uri.path else null
                val root      = filePath?.let(::File)
                val media = root?.let {
                    runCatching { Environment.getExternalStorageState(it) }.getOrNull()
                }
                val readable = if (isFileApi) Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager()
                else runCatching {
                    context.contentResolver.persistedUriPermissions.any { perm ->
                        perm.uri == uri && perm.isReadPermission
                    }
                }.getOrDefault(true)
                health.recordIncomplete(
                 if (media != null && media in unavailableMountStates) ScanIncompleteReason.Unmounted
                    else if (isFileApi && !readable || !isFileApi && !readable)
                        ScanIncompleteReason.NoPermission
                    else ScanIncompleteReason.Missing
                )
            }

            dir
        }

        // A null listing throws here, leaving the whole map to the retry block in scanRetroFrom.
        return validDirs.associateWith { dir ->
            getDirectoryInfo(dir, context.contentResolver)
                ?: throw StorageNotAccessibleException("Could not access directory: ${dir.uri}")
        }
    }

    /**
     * Walks every resolved root and concatenates their files. visitedUris is shared, so a folder
     * reached from two roots is listed only once. A root whose walk leaves health.count unchanged
     * is added to touchedRootUris.
     */
    private suspend fun retrieveAllGameFiles(
        directories:     Map<DocumentFile, DirectoryInfo>,
        rootPath:        String,
        visitedUris:     MutableSet<Uri>,
        health:          ScanHealth,
        touchedRootUris: MutableList<Uri>,
    ): List<RetroGameFile> {
        val files = mutableListOf<RetroGameFile>()
        for ((root, info) in directories) {
            val before = health.count
            // The starting relative dir is the normalised rootPath, e.g. " /psp//games/ " becomes
            // "psp/games".
            files += collectDirectoryFiles(root, info, visitedUris, health, 0, splitPathSegments(rootPath).joinToString("/"))
            if (health.count == before) touchedRootUris += root.uri
        }
        return files
    }

    /**
     * Depth-first listing of one folder: its files first, then each non-hidden subfolder as a
     * directory entry followed by that subfolder's contents. relativeDir grows by one name per
     * level, so a file under "a/b" from root dir "roms" gets "roms/a/b".
     */
    private suspend fun collectDirectoryFiles(
        dir:         DocumentFile,
        dirInfo:     DirectoryInfo,
        visitedUris: MutableSet<Uri>,
        health:      ScanHealth,
        depth:       Int,
        relativeDir: String,
    ): List<RetroGameFile> {
        // A folder already listed yields nothing and records no incompleteness.
        if (dir.uri in visitedUris) {
            ClLog.warn(LogCategory.Storage, "PlatformGameScanner", "Circular reference detected, skipping: ${dir.name}")
            return emptyList()
        }
        // Roots start at depth 0, so levels 0 through 9 are listed; a folder at depth 10 is
        // skipped and marks the scan TooDeep.
        if (depth >= MAX_RECURSION_DEPTH) {
            ClLog.warn(LogCategory.Storage, "PlatformGameScanner", "Max recursion depth ($MAX_RECURSION_DEPTH) reached at: ${dir.name}")
            health.recordIncomplete(ScanIncompleteReason.TooDeep)
            return emptyList()
        }
        // Marked before recursing so a subfolder that links back to this folder hits the check
        // above.
        visitedUris.add(dir.uri)

        val games         = mutableListOf<RetroGameFile>()
        val currentDir    = dirInfo
        val directoryList = currentDir.directories.toMap()

        for ((subUri, name) in currentDir.files.toMap()) {
            games += RetroGameFile(subUri, name, false, relativeDir)
        }

        for ((subUri, name) in directoryList) {
            // Dot-prefixed folders are neither listed nor entered.
            if (name.startsWith(".")) {
                ClLog.debug(LogCategory.Storage, "PlatformGameScanner", "Skipping directory: $name")
                continue
            }
            // Directory entries stay in the list for the later steps; buildRetroScan removes them.
            games += RetroGameFile(subUri, name, true, relativeDir)
            // The child's own tree URI is tried first, and a lookup by name in the parent is the
            // fallback.
            val subDir = fromTreeUri(context, subUri) ?: dir.findFile(name)
            if (subDir != null) {
                val subInfo = getDirectoryInfo(subDir, context.contentResolver)
                if (subInfo != null) {
                    games += collectDirectoryFiles(subDir, subInfo, visitedUris, health, depth + 1, if (relativeDir.isEmpty()) name else "$relativeDir/$name")
                } else {
                    health.recordIncomplete(ScanIncompleteReason.SubfolderUnreadable)
                }
            } else {
                health.recordIncomplete(ScanIncompleteReason.SubfolderUnreadable)
            }
        }
        return games
    }

    /**
     * Default scan with no root path and cleaned display names; completeness, collisions and
     * redirects are discarded.
     */
    suspend fun scanRetroEntities(
        platform:     String,
        platformId:   String,
        directoryMap: Map<Uri, String>,
        covered:      Set<ShortcutId>,
    ) = scanRetroFrom(
        platform = platform, platformId = platformId, directoryMap = directoryMap,
        rootPath = "", covered = covered, loadAll = false,
    ).entities

    /**
     * Reads up to limit bytes from the start of the file with one positional channel read, which
     * may return fewer. Returns null when nothing is read, when no descriptor opens, or on any
     * exception, including a negative limit.
     */
    private fun readHead(file: RetroGameFile, limit: Int): ByteArray? =
        try {
            context.contentResolver.openFileDescriptor(file.uri, "r")?.use { pfd ->
                java.io.FileInputStream(pfd.fileDescriptor).use { fis ->
                    val buf = ByteBuffer.allocate(limit)
                    val read = fis.channel.read(buf, 0L)
                    // Trimmed to the bytes actually read: a 10-byte file with limit 64 yields 10
                    // bytes.
                    if (read > 0) buf.array().copyOf(read) else null
                }
            }
        } catch (e: Exception) {
            null
        }

    /**
     * Scans one platform's configured folders and builds its retro entities.
     * Entities whose id is already in [covered] are left out; ids that moved
     * are reported as redirects.
     */
    suspend fun scanRetroFrom(
        platform:     String,
        platformId:   String,
        directoryMap: Map<Uri, String>,
        rootPath:     String,
        covered:      Set<ShortcutId>,
        loadAll:      Boolean,
    ): RetroScanResult = withContext(Dispatchers.IO) {
        platformRepository.ensureInitialized()
        // Without platform info nothing is scanned and the result is marked UnknownPlatform.
        val platformInfo     = platformRepository.getPlatformInfo(platformId) ?: return@withContext RetroScanResult(entities = emptyList(), collisions = 0, complete = false, incompleteReason = ScanIncompleteReason.UnknownPlatform)
        val health = ScanHealth()
        // Health is reset at the start of each attempt so reasons from a failed attempt do not
        // carry into the next; a null result returns an empty Unreadable result.
        val directories = tryAndRetryWithDefaults<Map<DocumentFile, DirectoryInfo>?>(
            block = {
                health.complete = true
                health.reason = null
                health.count = 0
                loadDirectoryInformation(directoryMap, rootPath, health)
            },
            onFailure = { e -> ClLog.error(LogCategory.Storage, "PlatformGameScanner", "Failed to scan platform $platformId - ${e.message}") },
        ) ?: return@withContext RetroScanResult(entities = emptyList(), collisions = 0, complete = false, incompleteReason = ScanIncompleteReason.Unreadable)

        val fileSet = mutableSetOf<Uri>()
        val unverifiedTouchedRoots = mutableListOf<Uri>()
        // fileSet is the shared visited set; unverifiedTouchedRoots collects the roots read
        // without new incomplete reasons and is returned as readFolders.
        val allGameFiles = retrieveAllGameFiles(directories, rootPath, fileSet, health, unverifiedTouchedRoots)

        // Only platform ids containing "psp" read titles from accepted .pbp and .iso files via
        // PspParamSfo; a title found replaces the file or folder name as group name, and
        // unreadable headers are ignored.
        val archiveTitles: Map<Uri, String> = when {
            "psp" !in platformId -> emptyMap()
            else -> buildMap {
                for (file in allGameFiles) {
                    if (file.isDirectory || !platformInfo.acceptsFilename(file.fileName)) continue
                    val ext = file.fileName.substringAfterLast('.', "").lowercase()
                    if (ext != "pbp" && ext != "iso") continue
                    val title = try {
                        context.contentResolver.openFileDescriptor(file.uri, "r")?.use { fd ->
                            PspParamSfo.readSfo(NativeInput.Descriptor(fd.fd), file.fileName)?.title
                        }
                    } catch (e: Exception) {
                        null
                    }
                    if (title != null) put(file.uri, title)
                }
            }
        }
        val titleOf = { uri: Uri -> archiveTitles[uri] }

        val gameFiles = allGameFiles

        // Files that resolve to the same path are twins; only the first of each is kept.
        val firstFileByPath = HashMap<String, RetroGameFile>()
        val isFirst = BooleanArray(gameFiles.size)
        // Indices are visited in URI text order so the kept twin does not depend on listing order:
        // of two URIs resolving to one path, the smaller URI string is kept. Files with no
        // resolvable path are always kept.
        for (i in gameFiles.indices.sortedBy { gameFiles[it].uri.toString() }) {
            val docId = pathOf(gameFiles[i].uri)
            isFirst[i] = docId == null || firstFileByPath.putIfAbsent(docId, gameFiles[i]) == null
        }
        // Pairs each dropped file with the kept file of the same path.
        val twinPairs = gameFiles.mapIndexedNotNull { i, file ->
            if (!isFirst[i]) pathOf(file.uri)?.let(firstFileByPath::get)?.let { file to it } else null
        }
        val twins = FileTwins(gameFiles.filterIndexed { i, _ -> isFirst[i] }, twinPairs)

        // Folder contents keyed by relativeDir, taken from all files including twins, for the
        // boot-piece checks in buildRetroScan.
        val byDir = gameFiles.filterNot { it.isDirectory }.groupBy { it.relativeDir }
        val headCache = HashMap<String, String?>()
        // Passed as archiveBaseNames: an extension that looks like a save or patch is still
        // accepted when it appears verbatim in this set.
        val extensions = platformInfo.collectFilenameRegexes().map { it.lowercase() }.toSet()

        // headCache is filled here and reused by the twin scan below.
        val entitiesKeys = twins.kept.buildRetroScan(platformInfo, extensions, LinkedHashMap(byDir), headCache, ::readHead)
       // This grouping still contains archives and is kept for archiveRedirects; loadAll switches
       // off name cleaning.
       var groupedWithArchives = entitiesKeys.groupByKey({ titleOf(it.uri) }, !loadAll)

        // Archives that sit next to an extracted file with the same base name are dropped in favour of that file.
        val hrefSet = entitiesKeys.mapNotNullTo(HashSet()) { file ->
            if (hasArchiveExtension(file.fileName)) file.uri.toString().let { it.substringBeforeLast('/', it) } else null
        }
        // Maps each archive to a non-archive file with the same URI prefix and archiveTwinKey,
        // e.g. "Game (USA).zip" to "Game (USA).cue", both keyed "gameusa". The first non-archive
        // per prefix and key wins.
        val archiveFiles: Map<RetroGameFile, RetroGameFile> = if (hrefSet.isEmpty()) emptyMap() else buildMap {
            val byDisplay = HashMap<Pair<String, String>, RetroGameFile>()
            for (file in entitiesKeys) {
                if (hasArchiveExtension(file.fileName)) continue
                val uri = file.uri.toString()
                val href = uri.substringBeforeLast('/', uri)
                if (href !in hrefSet) continue
                val display = archiveTwinKey(file.fileName)
                byDisplay.putIfAbsent(href to display, file)
            }
            if (byDisplay.isEmpty()) return@buildMap
            for (file in entitiesKeys) {
                if (!hasArchiveExtension(file.fileName)) continue
                val display = archiveTwinKey(file.fileName)
                if (display.isEmpty()) continue
                val uri = file.uri.toString()
                val href = uri.substringBeforeLast('/', uri)
                byDisplay[href to display]?.let { put(file, it) }
            }
        }
        // Regroups without the archives that have an extracted twin, so those archives produce no
        // entity.
        val groupedForRefresh = if (archiveFiles.isEmpty()) groupedWithArchives else (entitiesKeys - archiveFiles.keys).groupByKey({ titleOf(it.uri) }, !loadAll)
        val emitted = HashMap<ShortcutId, Uri>(groupedForRefresh.size * 2)
        val processedEntities = ArrayList<RetroEntity>(groupedForRefresh.size)
        var collisions  = 0
        // Ids come from each group's first file. A group whose id was already emitted is skipped,
        // and it is counted as a collision only when that id came from a different first file.
        for ((key, value) in groupedForRefresh) {
            if (value.isEmpty()) continue
            val firstUri = firstFileUri(value)
            val entityId = retroIdFor(firstUri)
            val clash = emitted.putIfAbsent(entityId, firstUri)
            if (clash == null) {
                // EBOOT files get their relativeDir moved up one level; other files keep theirs.
                processedEntities += RetroEntity(id = entityId.value, platformId = platform, name = key.simpleName, files = value.map { withParentRelativeDir(it) ?: it })
            } else if (clash != firstUri) collisions ++
        }
        if (collisions > 0) ClLog.warn(LogCategory.Storage, "PlatformGameScanner", "$collisions game(s) share a retro id with an earlier game and were skipped")

        // Ids of dropped twin files point to the entity of the file they duplicate.
        val fileTwinRedirects: List<Pair<ShortcutId, ShortcutId>> = if (twins.dropped.isEmpty()) emptyList() else {
            val idByUri = idsByFileUri(processedEntities)
            val twinOf = twins.dropped.toMap()
            val redirects = LinkedHashSet<Pair<ShortcutId, ShortcutId>>()
            // Dropped twins go through the same filtering and grouping, so each group's first file
            // gives the id the twin would have had; the new id is the entity holding the kept twin
            // of any file in the group.
            val twinGroups = twins.dropped.map { it.first }.buildRetroScan(platformInfo, extensions, LinkedHashMap(byDir), headCache, ::readHead)
                .groupByKey({ titleOf(it.uri) }, !loadAll)
            for (group in twinGroups.values) {
                val oldId = retroIdFor(firstFileUri(group))
                val newId = group.firstNotNullOfOrNull { file -> twinOf[file]?.let { idByUri[it.uri] } }
                if (newId != null && oldId != newId) redirects.add(oldId to newId)
            }
            redirects.toList()
        }

        // Ids of dropped archives point to the entity of their extracted twin.
        val archiveRedirects: List<Pair<ShortcutId, ShortcutId>> = if (archiveFiles.isEmpty()) emptyList() else {
            val idByUri = idsByFileUri(processedEntities)
            val redirects = LinkedHashSet<Pair<ShortcutId, ShortcutId>>()
            // Uses the grouping that still holds archives, because those groups give the ids
            // archives had before being dropped.
            for (group in groupedWithArchives.values) {
                val archive = group.firstOrNull { it in archiveFiles } ?: continue
                val newId = idByUri[archiveFiles.getValue(archive).uri] ?: continue
                val oldId = retroIdFor(firstFileUri(group))
                if (oldId != newId) redirects.add(oldId to newId)
            }
            redirects.toList()
        }
        val redirects = archiveRedirects + fileTwinRedirects

        // With nothing covered, every entity that has files is returned.
        val result = if (covered.isEmpty()) {
            RetroScanResult(processedEntities.filter { it.files.isNotEmpty() }, collisions, redirects)
        } else {
            val allRedirects = ArrayList(redirects)
            val fresh = ArrayList<RetroEntity>()
            for (entity in processedEntities) {
                // An entity is left out if it is covered under its current id or under the retro
                // id of its first file's URI text.
                if (entity.files.isEmpty() || ShortcutId.of(entity.id) in covered) continue
                val firstUri = firstFileUri(entity.files).toString()
                // Id of the form "retro_" plus the Java hashCode of the URI text. An entity
                // covered under it is not returned again, and a redirect from it to the current id
                // is added instead.
                val legacyId = ShortcutId.of("retro_" + firstUri.hashCode().toString())
                if (ShortcutId.of(firstUri.toRetroId()) in covered) continue
                if (legacyId in covered) {
                    if (ShortcutId.of(entity.id) != legacyId) allRedirects.add(legacyId to ShortcutId.of(entity.id))
                    continue
                }
                fresh.add(entity)
            }
            RetroScanResult(fresh, collisions, allRedirects)
        }
        // The early returns above carry no readFolders.
        return@withContext result.copy(complete = health.complete, incompleteReason = health.reason, readFolders = unverifiedTouchedRoots)
    }

    /**
     * When a URI appears in several entities, the last entity wins.
     */
    private fun idsByFileUri(entities: List<RetroEntity>): HashMap<Uri, ShortcutId> {
        val idByUri = HashMap<Uri, ShortcutId>()
        for (entity in entities) {
            for (file in entity.files) idByUri[file.uri] = ShortcutId.of(entity.id)
        }
        return idByUri
    }

    private fun retroIdFor(uri: Uri): ShortcutId = ShortcutId.of(uri.toString().toRetroId())

    /**
     * Returns null for non-EBOOT files so the caller keeps them unchanged. An EBOOT entry gets its
     * parent's relativeDir: "PSP/GAME/UCUS1" becomes "PSP/GAME", and a single segment becomes "".
     */
    private fun withParentRelativeDir(file: RetroGameFile): RetroGameFile? {
        if (folderOf(file) == null) return null
        return RetroGameFile(
            uri         = file.uri,
            fileName    = file.fileName,
            isDirectory = file.isDirectory,
            relativeDir = file.relativeDir.substringBeforeLast('/', missingDelimiterValue = ""),
        )
    }

    companion object {
        /**
         * Depth limit checked in collectDirectoryFiles.
         */
        private const val MAX_RECURSION_DEPTH = 10
    }
}




val archiveExtensions = setOf("7z", "zip", "rar")

/**
 * Compares the lowercased text after the last dot, so "Game.ZIP" counts as an archive and a name
 * with no dot does not.
 */
fun hasArchiveExtension(fileName: String): Boolean = fileName.substringAfterLast('.', "").lowercase().let {
    it in archiveExtensions
}

internal val ebootFileNames = setOf("eboot.pbp", "eboot.bin")
/**
 * Matched against the whole extension, so "state" and "state12" match but "states" does not.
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

/**
 * Splits on '/', trims and drops empty parts: "" gives an empty list and " a//b " gives ["a",
 * "b"].
 */
fun splitPathSegments(path: String): List<String> =
    path.split('/').map(String::trim).filter(String::isNotEmpty)

/**
 * Keeps playable files and drops directories. A file is dropped if the platform rejects its name,
 * if its extension looks like a save or patch and is not in archiveBaseNames, if it is hidden, a
 * thumbnail or settings file, or a BIOS dump, or if ContentFragments reports it as a non-boot
 * fragment of its folder. Results are sorted by URI path length, so shorter paths lead their
 * groups.
 */
fun List<RetroGameFile>.buildRetroScan(
    platform: PlatformInfo,
    archiveBaseNames: Set<String>,
    filesByFolder: LinkedHashMap<String, List<RetroGameFile>>,
    bootPieceCache: HashMap<String, String?>,
    readHead: (RetroGameFile, Int) -> ByteArray?,
): List<RetroGameFile> {
    val games = filterNotTo(ArrayList()) { file ->
        val name = file.fileName
        val isDirectory = file.isDirectory

        // Directories skip the name check and the fragment checks run on them too; they are
        // removed at the end.
        if (!platform.acceptsFilename(name) && !isDirectory) return@filterNotTo true
        if (!isDirectory) {
            val dot = name.lastIndexOf('.')
            val fileExt = if (dot >= 0) name.substring(dot + 1).lowercase() else ""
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
    // Files with a null path sort first, and sortedBy is stable, so ties keep their listing order.
    return games.sortedBy { it.uri.path?.length }
}

/**
 * Groups files by folder plus display name, keeping first-seen order. The folder is the EBOOT
 * folder path or the URI text before its last '/'. The name is keyOf's title, else the EBOOT
 * folder name, else the file name, passed through cleanName when requested. The key holds the name
 * both lowercased and as displayed.
 */
internal fun List<RetroGameFile>.groupByKey(
    keyOf: (RetroGameFile) -> String?,
    cleanDisplayNames: Boolean,
): LinkedHashMap<RetroContentKey, MutableList<RetroGameFile>> {
    val groups = LinkedHashMap<RetroContentKey, MutableList<RetroGameFile>>()
    for (file in this) {
        val folder = folderOf(file)
        val folderKey = folder?.folderPath ?: file.uri.toString().substringBeforeLast('/')
        val rawName = keyOf(file) ?: folder?.folderName ?: file.fileName
        val displayName = if (cleanDisplayNames) cleanName(rawName) else rawName
        val key = RetroContentKey(folderKey, displayName.lowercase(), displayName)
        groups.getOrPut(key) { mutableListOf() }.add(file)
    }
    return groups
}

/** EBOOT files are grouped under the folder that contains them. */
internal fun folderOf(file: RetroGameFile): LauncherFolder? {
    val name = file.fileName
    if (name.lowercase() !in ebootFileNames) return null
    // Prefers a last path segment that contains '/', such as the document id
    // "primary:PSP/GAME/UCUS1/EBOOT.PBP", and otherwise uses the whole URI path.
    val relativePath = file.uri.lastPathSegment
        ?.takeIf { it.contains('/') }
        ?: file.uri.path
        ?: return null
    val folderPath = relativePath.substringBeforeLast('/', "")
    if (folderPath.isEmpty()) return null
    // Drops everything up to the last ':' in the last folder name, so that example gives
    // folderPath "primary:PSP/GAME/UCUS1" and name "UCUS1", while a file directly under
    // "primary:GAME" gives "GAME".
    val displayName = folderPath.substringAfterLast('/').substringAfterLast(':').ifBlank { return null }
    return LauncherFolder(folderPath, displayName)
}

/**
 * Strips the last extension, lowercases, decomposes accented letters, removes the marks, then
 * keeps only letters and digits: "Pokémon Red.gb" gives "pokemonred". A name with no dot is used
 * whole.
 */
internal fun archiveTwinKey(extensionlessTitle: String): String =
    extensionlessTitle.substringBeforeLast('.')
        .lowercase()
        .let { Normalizer.normalize(it, Normalizer.Form.NFD) }
        .replace(combiningMarks, "")
        .replace(nonAlphanumeric, "")

/** Firmware dumps (by name or known pattern) are not games. */
internal fun isBiosFileName(fileName: String): Boolean {
    // Only the last extension is removed before matching, so "bios.bin" is checked as "bios".
    val base = fileName.substringBeforeLast('.').lowercase()
    return base in BiosFiles.biosFileNames ||
        BiosFiles.biosFilePatterns.any { it.containsMatchIn(base) } ||
        BiosFiles.biosWordPattern.containsMatchIn(base)
}

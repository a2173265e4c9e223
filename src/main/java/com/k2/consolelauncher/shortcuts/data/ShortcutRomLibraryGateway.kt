/*
 * Keeps each platform's ROM folders as a map from tree URI to subdirectory, encoded as the URI
 * data of that platform's shortcut. Reads go through indexRepository.platformUriData, and writes
 * go through editService.setUriData, always with the whole encoded map or null. addFolder creates
 * the platform shortcut when it is missing. The other methods only read, rewrite or clear an
 * existing map. Disk and document lookups run on Dispatchers.IO, and buildRomFolder turns each map
 * entry into a RomFolder.
 */
package com.k2.consolelauncher.shortcuts.data

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import com.k2.consolelauncher.core.domain.fromTreeUri
import com.k2.consolelauncher.core.domain.games.RomFolder
import com.k2.consolelauncher.core.domain.games.RomLibraryGateway
import com.k2.consolelauncher.core.domain.pathOf
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.domain.PlatformUriDataHelper
import com.k2.consolelauncher.shortcuts.domain.ShortcutEditService
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntityCreationService
import java.io.File
import java.io.IOException
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * [RomLibraryGateway] that keeps a platform's ROM folders as URI data on its
 * platform shortcut.
 */
class ShortcutRomLibraryGateway(
    private val context: Context,
    private val indexRepository: ShortcutIndexRepository,
    private val entityCreationService: ShortcutEntityCreationService,
    private val editService: ShortcutEditService,
    private val combineGameFiles: () -> Boolean,
) : RomLibraryGateway {

    /**
     * A platform with no shortcut gives an empty list, and entries keyed by Uri.EMPTY are skipped.
     * Each folder is built on the IO dispatcher because buildRomFolder checks the file system.
     */
    suspend fun folders(platformName: String): List<RomFolder> {
        val binding = indexRepository.platformUriData(platformName)
        val uriMap = binding?.second ?: emptyMap()
        return withContext(Dispatchers.IO) {
            uriMap
                .filterKeys { it != Uri.EMPTY }
                .map { (uri, subDir) -> buildRomFolder(uri, subDir) }
        }
    }

    /** The first folder of the platform [bareId]. */
    override suspend fun loadFolder(bareId: String): RomFolder? = folders(bareId).firstOrNull()

    /**
     * combineGameFiles is called on each save, so the setting current at that moment is passed on,
     * along with the folder's tree URI and subdirectory.
     */
    override suspend fun saveFolder(
        platformName: String,
        folder: RomFolder,
    ) {
        indexRepository.addGamesFromUri(
            platformName = platformName,
            uri = Uri.parse(folder.treeUri),
            subdirs = folder.subDir,
            combineRomFiles = combineGameFiles(),
        )
    }

    suspend fun isInstalled(treeUri: String): Boolean =
        withContext(Dispatchers.IO) {
            // When the URI is not an existing single document, it counts as installed
            // only when the document of the tree it names can be found.
            DocumentFile.fromSingleUri(context, Uri.parse(treeUri))?.exists() == true ||
                run {
                    val parsedUri = Uri.parse(treeUri)
                    // getTreeDocumentId can throw for a URI that is not a tree URI, and
                    // runCatching turns that into false.
                    runCatching {
                        val documentUri =
                            DocumentsContract.buildDocumentUriUsingTree(
                                parsedUri,
                                DocumentsContract.getTreeDocumentId(parsedUri),
                            )
                        DocumentFile.fromTreeUri(context, documentUri)?.exists() == true
                    }.getOrDefault(false)
                }
        }

    suspend fun addFolder(
        platformName: String,
        uri: String,
    ): RomFolder? {
        // Returns null, and saves nothing, when the URI does not open as a readable directory.
        val folderUri = Uri.parse(uri)
        val docFile =
            withContext(Dispatchers.IO) {
                fromTreeUri(context, folderUri)
                    ?.takeIf { it.isDirectory() && it.canRead() }
            }
                ?: return null
        // A platform without a shortcut gets a new one from createPlatform and starts with an
        // empty folder map.
        val binding =
            indexRepository.platformUriData(platformName)
                ?: ShortcutId
                    .of(
                        entityCreationService.createPlatform(platformName).id,
                    )
                    .let { Pair(it, emptyMap<Uri, String>()) }
        val shortcutId = binding.first
        val uriMap = binding.second
        if (!uriMap.containsKey(folderUri)) {
            val newUriMap =
                when {
                    uriMap.isEmpty() -> Collections.singletonMap(folderUri, "")
                    else ->
                        uriMap
                            .toMutableMap()
                            .apply { put(folderUri, "") }
                }
            // The folder map is saved as the shortcut's URI data, so it must hold the whole map
            // and not just the new entry.
            editService.setUriData(
                id = shortcutId.value,
                uriDataJson = PlatformUriDataHelper.encode(newUriMap),
            )
        }
        // A URI that was already saved keeps its stored subdirectory. If folderUri was already
        // mapped to "snes", the result has subDir "snes", while a new folder gets "".
        return withContext(Dispatchers.IO) {
            buildRomFolder(folderUri, uriMap[folderUri] ?: "")
        }
    }

    override suspend fun deleteFolder(bareId: String) {
        // Clearing the URI data removes every folder of the platform at once, and a platform
        // without a shortcut is left alone.
        val shortcutId = indexRepository.platformUriData(bareId)?.first ?: return
        editService.setUriData(shortcutId.value, null)
    }

    /** The folders of [fromBare] join those of [toBare], which must exist. */
    override suspend fun moveFolder(fromBare: String, toBare: String) {
        val from = indexRepository.platformUriData(fromBare) ?: return
        val to = indexRepository.platformUriData(toBare) ?: return
        // On a URI present in both maps, the entry from fromBare wins. The target is written
        // before the source is cleared, so the folders are not dropped before they are copied.
        editService.setUriData(to.first.value, PlatformUriDataHelper.encode(to.second + from.second))
        editService.setUriData(from.first.value, null)
    }

    /**
     * An existing subdirectory is reused only if it is a directory; otherwise one is created. An
     * IOException is thrown when the tree cannot be opened or the subdirectory cannot be created.
     */
    override fun openSink(folder: RomFolder): DocumentRomFileSink {
        val root =
            fromTreeUri(context, Uri.parse(folder.treeUri))
                ?.run {
                    if (folder.subDir.isNotEmpty()) {
                        (findFile(folder.subDir)?.takeIf { it.isDirectory } ?: createDirectory(folder.subDir))
                    } else {
                        this
                    }
                }
                ?: throw IOException("the ROM folder is not available")
        return DocumentRomFileSink(context, root)
    }

    private fun buildRomFolder(
        uri: Uri,
        subDir: String,
    ): RomFolder {
        // The label is the last component of the file path, falling back to the URI's last
        // segment. For a segment "primary:Roms/snes", substringAfter(':') gives "Roms/snes" and
        // substringAfter('/') gives "snes". Each substringAfter returns the whole string when its
        // delimiter is absent. freeBytes is set only when the path exists.
        val path = pathOf(uri)?.let { File(it, subDir) }
        val name = path?.name?.takeIf { it.isNotEmpty() }
            ?: uri.lastPathSegment
                ?.substringAfter(':')
                ?.substringAfter('/')
            ?: uri.toString()
        return RomFolder(
            treeUri = uri.toString(),
            subDir = subDir,
            label = name,
            freeBytes = path?.takeIf { it.exists() }?.usableSpace,
        )
    }
}

/*
 * Walks an artwork tree laid out as <subfolder>/<type folder>/... and maps image files to URI
 * strings, keyed by image id, subfolder and type. listScopes finds the (subfolder, type folder)
 * directories to walk. scan walks one of them recursively and also records the mtimes of
 * directories that are older than the stability window, measured from nowMs. indexSquareGrids
 * separately reads each subfolder's flat squaregrids directory as icons. I/O errors are caught
 * entry by entry instead of ending the whole walk.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.domain.getUri
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.shortcuts.domain.CustomImageIndexer
import java.util.Locale
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.exists
import io.github.vinceglb.filekit.isDirectory
import io.github.vinceglb.filekit.lastModified
import io.github.vinceglb.filekit.list
import io.github.vinceglb.filekit.name
import io.github.vinceglb.filekit.resolve

// Minimum age of a directory's mtime before it is recorded as settled.
private const val ARTWORK_STABILITY_WINDOW_MS = 2500L

/**
 * nowMs is fixed at construction, so every directory in every scan is aged against the same
 * instant.
 */
internal class ArtworkTree(val root: PlatformFile, private val nowMs: Long) {

    // Walks a scope recursively, collecting image files and the mtimes of
    // directories that look settled.
    private fun collectImages(
        dir: PlatformFile,
        tree: OnceFlag,
        relRoot: List<String>,
        out: LinkedHashMap<CustomImageKey, String>,
        dirmtimes: LinkedHashMap<String, Long>,
    ) {
        // A failed mtime read yields null, which the next check treats like an unsettled
        // directory.
        val ms = try { dir.lastModified().toEpochMilliseconds() } catch (e: Exception) { null }
        // Example: with nowMs 10000, an mtime of 7000 is 3000 ms old and is recorded, while 8000
        // is only 2000 ms old and clears the flag; an mtime later than nowMs gives a negative age
        // and also clears it.
        if (ms != null && nowMs - ms >= ARTWORK_STABILITY_WINDOW_MS) {
            // Keys are the path from the tree root, such as sub/<type folder>/nested.
            dirmtimes[relRoot.joinToString("/")] = ms
        } else {
            // An unstable or unreadable mtime leaves the scan incomplete.
            tree.fullScan = false
        }
        val children = try {
            dir.list()
        } catch (e: Exception) {
            // Without a listing nothing below this directory can be indexed, so the walk is marked
            // incomplete and this branch ends.
            tree.fullScan = false
            return
        }
        for (child in children) {
            val relPath = relRoot + child.name
            // If the directory check throws, the entry is not recursed into and goes through the
            // file checks below.
            val isDir = try { child.isDirectory() } catch (e: Exception) { null }
            if (isDir == true) {
                collectImages(child, tree, relPath, out, dirmtimes)
                continue
            }
            // Paths look like <subfolder>/<type folder>/.../<file>.
            val info = if (relPath.size >= 3) {
                val subfolder = relPath[0]
                val typeFolder = relPath[1]
                val fileName = relPath.last()
                // The second path segment must match an ImageType folder name, even for files
                // nested deeper in the scope.
                val type = ImageType.entries.firstOrNull { it.folderName == typeFolder }
                if (type != null) {
                    // The extension compare ignores case: for cover.PNG ext is png and the id is
                    // cover. A name with no dot gives an empty ext and is skipped, while a.b.png
                    // keeps a.b as its id.
                    val ext = fileName.substringAfterLast('.', "").lowercase(Locale.ROOT)
                    if (ext.isNotBlank() && type.extensions.contains(ext)) {
                        CustomImageIndexer.FileInfo(fileName.substringBeforeLast('.'), subfolder, type)
                    } else {
                        null
                    }
                } else {
                    null
                }
            } else {
                null
            }
            info ?: continue
            // A later file with the same id, subfolder and type, for example in another nested
            // folder or with another extension, replaces the earlier URI.
            out[CustomImageKey(info.imageId, info.subfolder, info.imageType)] = child.getUri().toString()
        }
    }

    /**
     * Returns null when the root is missing or cannot be listed. A subfolder whose listing fails
     * is added to scanFailures by name and skipped, and the other scopes are still returned.
     */
    fun listScopes(scanFailures: LinkedHashSet<String>): ArrayList<ArtworkScope>? {
        val topChildren = try {
            if (!root.exists()) return null
            root.list()
        } catch (e: Exception) {
            return null
        }
        val scopes = ArrayList<ArtworkScope>()
        for (subfolder in topChildren) {
            val isDir = try { subfolder.isDirectory() } catch (e: Exception) { null }
            if (isDir != true) continue
            val items = try {
                subfolder.list()
            } catch (e: Exception) {
                scanFailures.add(subfolder.name)
                continue
            }
            for (item in items) {
                // Only entries named after an ImageType folder that are also directories become
                // scopes.
                if (ImageType.entries.none { type -> type.folderName == item.name }) continue
                val itemIsDir = try { item.isDirectory() } catch (e: Exception) { null }
                if (itemIsDir == true) scopes.add(ArtworkScope(subfolder.name, item.name))
            }
        }
        return scopes
    }

    fun scan(scope: ArtworkScope): ScopeScan {
        val imagePaths = LinkedHashMap<CustomImageKey, String>()
        val dirmtimes = LinkedHashMap<String, Long>()
        val tree = OnceFlag()
        // The flag starts true, and any unsettled or unreadable directory met in the walk clears
        // it.
        tree.fullScan = true
        val (subfolder, folderName) = scope
        val scopeDir = root.resolve(subfolder).resolve(folderName)
        collectImages(scopeDir, tree, listOf(subfolder, folderName), imagePaths, dirmtimes)
        // Directory mtimes are returned only for a complete walk; a partial walk gives an empty
        // map alongside the images it did collect.
        return ScopeScan(imagePaths, if (tree.fullScan) dirmtimes else emptyMap(), tree.fullScan)
    }

    // Indexes the icons stored under each subfolder's "squaregrids" directory.
    fun indexSquareGrids(): LinkedHashMap<CustomImageKey, String> {
        val out = LinkedHashMap<CustomImageKey, String>()
        val subfolders = try {
            if (root.exists()) root.list() else null
        } catch (e: Exception) {
            null
        }
        // A missing or unlistable root leaves the map empty.
        if (subfolders != null) {
            for (subfolder in subfolders) {
                val isDir = try { subfolder.isDirectory() } catch (e: Exception) { null }
                if (isDir != true) continue
                val dir = subfolder.resolve("squaregrids")
                val gridIsDir = try { dir.isDirectory() } catch (e: Exception) { null }
                if (gridIsDir != true) continue
                // Only direct entries are read, with no recursion, and an unreadable squaregrids
                // directory adds nothing.
                val files = (try { dir.list() } catch (e: Exception) { null }) ?: emptyList()
                for (file in files) {
                    val relPath = listOf(subfolder.name, "squaregrids", file.name)
                    val info = if (relPath.size == 3 && relPath[1] == "squaregrids") {
                        val fileName = relPath.last()
                        val ext = fileName.substringAfterLast('.', "").lowercase(Locale.ROOT)
                        // Every squaregrids file is indexed as ImageType.Icon, whatever its name,
                        // as long as its lowercased extension is one of Icon's extensions.
                        val type = ImageType.Icon
                        if (type.extensions.contains(ext)) {
                            CustomImageIndexer.FileInfo(fileName.substringBeforeLast('.'), relPath[0], type)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    info ?: continue
                    out[CustomImageKey(info.imageId, info.subfolder, info.imageType)] = file.getUri().toString()
                }
            }
        }
        return out
    }
}

/** Records whether a scope walk stayed complete. */
private class OnceFlag {
    var fullScan = false
}

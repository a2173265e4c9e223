/*
 * Finds folders that look like game folders under scan roots and groups them into top-level roots,
 * each with its matched folders. detect runs walk on the injected dispatcher, and walk launches
 * one coroutine per directory. Each coroutine calls listAndClassify, which drops hidden, OS,
 * emulator and shader folders and non-boot content fragments, then tallies extension kinds through
 * PlatformMatcher to decide whether the folder matches. detect then adds rescued parents, drops
 * any path nested under another, and lists the matched folders beneath each remaining root. The
 * concurrent results queue is the only mutable state the walk's coroutines share.
 */
package com.k2.consolelauncher.frontend.domain

import com.k2.consolelauncher.core.domain.FoundGameRoot
import com.k2.consolelauncher.frontend.data.platforms.ExtensionKind
import com.k2.consolelauncher.frontend.data.platforms.PlatformMatcher
import com.k2.consolelauncher.frontend.data.platforms.model.ContentFragments
import com.k2.consolelauncher.frontend.data.platforms.model.Platform
import java.io.File
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Detects root game folders from a set of scan roots by heuristic analysis of
 * file extensions and directory structure (pure domain, no android.* calls).
 *
 * The filesystem walk runs in parallel via coroutines, but all traversal rules
 * (depth cap, rescue, root collapsing) remain deterministic across runs.
 */
class GameFolderDetector internal constructor(
    private val platformMatcher: PlatformMatcher,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(8),
    private val fileLister: (File) -> Array<File>? = File::listFiles,
) {
    suspend fun detect(
        roots: List<File>,
        userPlatforms: List<Platform>,
    ): List<FoundGameRoot> =
        withContext(dispatcher) {
            // walk returns its matches in no fixed order, so everything below works on sets or
            // sorted lists.
            val walkResults = walk(roots, userPlatforms)
            val matchedSet = walkResults.map { it.path }.toSet()
            val rootSet = roots.map { it.path }.toSet()

            // The key is nullable because File.parent gives null for a path with no parent; such
            // entries are skipped when picking rescue candidates.
            val parentToChildren = mutableMapOf<String?, MutableList<String>>()
            for (path in matchedSet) {
                val parent = File(path).parent
                parentToChildren.getOrPut(parent) { mutableListOf() }.add(path)
            }

            // A parent (other than a scan root) holding at least two matched folders is promoted to a root.
            val rescueCandidates = mutableMapOf<String, MutableList<String>>()
            for ((parent, children) in parentToChildren) {
                if (parent == null) continue
                // Scan roots are never promoted, so matched folders sitting directly under a root
                // stay separate entries.
                if (parent in rootSet) continue
                // Example: with /sd/Games/a and /sd/Games/b both matched and /sd/Games not a scan
                // root, /sd/Games becomes a candidate; a lone match does not.
                if (children.size >= 2) {
                    rescueCandidates[parent] = children
                }
            }

            // A rescued parent joins the set even though the walk did not match it.
            val rescuedPaths = matchedSet + rescueCandidates.keys

            // Sorting makes the output order the same on every run, whatever order the walk
            // finished in.
            val sortedPaths = rescuedPaths.toSortedSet().toList()
            val collapsedRoots = mutableListOf<String>()
            for (path in sortedPaths) {
                // The trailing slash stops /a/bc from counting as nested under /a/b; for /x and
                // /x/y only /x survives.
                val hasAncestorInSet = sortedPaths.any { other -> other != path && path.startsWith("$other/") }
                if (!hasAncestorInSet) {
                    collapsedRoots.add(path)
                }
            }

            // A rescued root that was not matched itself still collects its matched descendants; a
            // matched root also lists itself.
            collapsedRoots.map { root ->
                val platformPaths =
                    matchedSet
                        .filter { it == root || it.startsWith("$root/") }
                FoundGameRoot(
                    path = root,
                    folders = platformPaths.map { path ->
                        if (path == root) {
                            root
                        } else {
                            // Reduce nested matches to the top-level folder directly under the root.
                            val relative = path.removePrefix("$root/")
                            "$root/${relative.substringBefore('/', relative)}"
                        }
                    }.distinct().sorted(),
                )
            }
        }

    /**
     * Walks every subtree rooted at [roots] in parallel and returns the matched
     * directories (deterministic set, non-deterministic enumeration order — the
     * caller should treat the result as unordered).
     */
    suspend fun walk(
        roots: List<File>,
        userPlatforms: List<Platform>,
    ): List<File> {
        // Coroutines on up to eight dispatcher threads add to this queue at once, so it must be
        // thread-safe.
        val results = ConcurrentLinkedQueue<File>()
        coroutineScope {
            // Every directory is handled in its own coroutine on this scope, so
            // coroutineScope returns only after the whole tree has been visited.
            fun visit(
                dir: File,
                rootDir: File,
                depth: Int,
            ) {
                // visit only launches and returns, so recursion never deepens the call stack; the
                // actual descent happens inside the child coroutines.
                launch {
                    val listing = listAndClassify(dir)

                    // A scan root is only descended into and is never reported as a match itself.
                    if (dir != rootDir) {
                        var uniqueCount = 0
                        var ambiguousCount = 0
                        var emulatorSaveCount = 0
                        for (ext in listing.extensions) {
                            // Save and config files are counted separately and never count as game
                            // extensions.
                            if (ext in emulatorSaveExtensions) {
                                emulatorSaveCount++
                                continue
                            }
                            if (ext in ignoredExtensions) continue
                            // Extensions of any other kind are not counted at all.
                            if (platformMatcher.classifyExtension(ext) == ExtensionKind.Unique) {
                                uniqueCount++
                            } else if (platformMatcher.classifyExtension(ext) == ExtensionKind.Ambiguous) {
                                ambiguousCount++
                            }
                        }
                        val totalGameExtensions = uniqueCount + ambiguousCount
                        // Counts are per file, duplicates included. One ROM plus three .srm files
                        // fails (3 > 2), while two ROMs plus four saves passes (4 <= 4).
                        if (totalGameExtensions != 0 && emulatorSaveCount <= totalGameExtensions * 2) {
                            if (uniqueCount > 0) {
                                results.add(dir)
                            } else if (PlatformMatcher.matchPlatform(listing.dir.name, userPlatforms) != null) {
                                results.add(dir)
                            }
                        }
                    }

                    // Roots are depth 0, so folders down to depth 6 are checked, but their
                    // subfolders are never listed.
                    if (depth < MAX_WALK_DEPTH) {
                        for (subdir in listing.subdirectories) {
                            visit(subdir, rootDir, depth + 1)
                        }
                    }
                }
            }

            for (root in roots) {
                // Roots that are not directories are skipped without error.
                if (root.isDirectory) {
                    visit(root, root, 0)
                }
            }
        }
        // The list order follows completion order and varies between runs.
        return results.toList()
    }

    /** One directory's listing: subdirectories to descend into and the extensions of its files. */
    private class Listing(
        val dir: File,
        val subdirectories: List<File>,
        val extensions: List<String>,
    )

    /**
     * Lists dir once and splits it into subfolders to descend into and the lowercase extensions of
     * its counted files.
     */
    private fun listAndClassify(dir: File): Listing {
        val allFiles =
            try {
                fileLister(dir)
            } catch (_: SecurityException) {
                null
            }
        /**
         * An unreadable folder gives an empty listing, so it is neither matched nor descended
         * into.
         */
        if (allFiles == null) return Listing(dir, emptyList(), emptyList())

        val subdirs = mutableListOf<File>()
        val rootExtensions = mutableListOf<String>()
        val nonDirFiles = allFiles.filter { !it.isDirectory }
        val nonDirNames = nonDirFiles.map { it.name }
        /**
         * Computed once per folder from the names of its plain files; the lambda lets
         * ContentFragments read the first bytes of a file in this folder through readHead.
         */
        val bootPiece =
            ContentFragments.installedBootPiece(
                dir.path,
                nonDirNames,
            ) { relativePath, limit -> readHead(File(dir, relativePath), limit) }
        for (file in allFiles) {
            if (file.isDirectory) {
                val fileName = file.name.lowercase()
                // Names are lowercased before comparison, so the name sets below must be
                // lowercase.
                if (fileName.startsWith(".") || fileName in osFolderNames || fileName in emulatorFolderNames || fileName.contains("shader")) continue
                subdirs.add(file)
            } else {
                // The boot piece found above is passed in for every file, so fragments are judged
                // against the same reference.
                if (ContentFragments.isNonBootFragment(file.name, dir.path, bootPiece, nonDirNames)) continue
                // A name with no dot gives an empty extension, which is still added to the list.
                val ext = file.name.substringAfterLast('.', "").lowercase()
                rootExtensions.add(ext)
            }
        }
        return Listing(dir, subdirs, rootExtensions)
    }

    /** Up to [limit] bytes from the start of [file]; null when it cannot be read. */
    private fun readHead(file: File, limit: Int): ByteArray? =
        try {
            // A single read call may return fewer than limit bytes even for a longer file; at end
            // of stream it returns -1, which becomes 0 and yields an empty array.
            file.inputStream().use { input -> ByteArray(limit).let { buf -> buf.copyOf(input.read(buf).coerceAtLeast(0)) } }
        } catch (_: Exception) {
            null
        }

    companion object {
        private const val MAX_WALK_DEPTH = 6

        private val osFolderNames =
            setOf(
                "android",
                "dcim",
                "pictures",
                "movies",
                "music",
                "podcasts",
                "ringtones",
                "notifications",
                "alarms",
                "audiobooks",
                "recordings",
            )

        /**
         * Folders with these names are never descended into, at any depth.
         */
        private val emulatorFolderNames =
            setOf(
                "bios",
                "system",
                "saves",
                "states",
                "savestates",
                "save",
                "cheats",
                "overlays",
                "cores",
                "config",
                "configs",
            )

        /**
         * Files with these extensions are skipped before the match test and affect neither count.
         */
        private val ignoredExtensions =
            setOf(
                "png",
                "jpg",
                "jpeg",
                "gif",
                "webp",
                "bmp",
                "svg",
                "ico",
                "mp3",
                "ogg",
                "wav",
                "flac",
                "m4a",
                "mp4",
                "mkv",
                "avi",
                "webm",
                "apk",
                "xapk",
                "apks",
                "aab",
                "hprof",
                "xml",
                "json",
                "txt",
                "pdf",
                "html",
                "log",
                "csv",
                "nomedia",
                "db",
                "tmp",
                "lnk",
            )

        /**
         * These count only against the game-extension total in the at-most-twice ratio test.
         */
        private val emulatorSaveExtensions =
            setOf(
                "state",
                "srm",
                "sav",
                "glsl",
                "glslp",
                "slang",
                "slangp",
                "cfg",
                "opt",
                "so",
                "cht",
                "ini",
                "dll",
                "bak",
            )
    }
}

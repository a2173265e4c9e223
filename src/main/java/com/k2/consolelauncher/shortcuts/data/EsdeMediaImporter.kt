/*
 * Copies a user-picked tree of media files into the app's "downloaded_media" folder. Both public
 * methods first walk the picked tree with collectPaths, turning every file into a list of names
 * relative to the root, and pass that list with the root's own name to
 * EsdeMediaImportPlanner.validateSelection. importFrom then carries out the returned plan: it
 * creates every target folder, copies up to four files at once, and reports progress after each
 * copy. After the copies, it refreshes the custom image repository and bumps the shortcut image
 * edit version. Failures are thrown as errors whose message is an EsdeMediaInvalidReason name.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.data.FileManager
import com.k2.consolelauncher.core.domain.createFile
import com.k2.consolelauncher.core.domain.findByName
import com.k2.consolelauncher.core.domain.findOrCreateDirectory
import com.k2.consolelauncher.core.domain.validatePathSegment
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService
import com.k2.consolelauncher.shortcuts.domain.stampContentVersion
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.copyTo
import io.github.vinceglb.filekit.isDirectory
import io.github.vinceglb.filekit.list
import io.github.vinceglb.filekit.name

internal class EsdeMediaImporter(
    private val fileManager: FileManager,
    private val customImageRepository: CustomImageRepository,
    private val shortcutImageService: ShortcutImageService,
) {

    /**
     * Runs on the IO dispatcher and only reads the picked tree, so callers can check a selection
     * before any file is written.
     */
    suspend fun validateSelection(
        selectedRoot: PlatformFile,
    ): EsdeMediaSelectionValidation = withContext(Dispatchers.IO) {
        val rootPlatform = selectedRoot.name
        val filePaths = ArrayList<List<String>>()
        collectPaths(selectedRoot, emptyList(), filePaths)
        EsdeMediaImportPlanner.validateSelection(
            rootName = rootPlatform,
            files = filePaths,
        )
    }

    /**
     * Returns how many files were copied, which is never below one because the method throws
     * otherwise.
     */
    suspend fun importFrom(
        selectedRoot: PlatformFile,
        onProgress: (EsdeMediaImportProgress) -> Unit,
    ): Int? = withContext(Dispatchers.IO) {
        val rootPlatform = selectedRoot.name
        val filePaths = ArrayList<List<String>>()
        collectPaths(selectedRoot, emptyList(), filePaths)
        val validation = EsdeMediaImportPlanner.validateSelection(
            rootName = rootPlatform,
            files = filePaths,
        )
        val plan = when (validation) {
            is EsdeMediaSelectionValidation.Invalid -> {
                // error throws IllegalStateException, so callers get the reason name, such as
                // "MissingDownloadedMediaStructure", as the message.
                error(validation.reason.name)
            }

            is EsdeMediaSelectionValidation.Valid -> validation.plan
        }

        // Atomic because the launched copies increment it from concurrent coroutines.
        val completed = AtomicInteger(0)
        val total = plan.files.size
        // The last target segment is the file name; the system and media folders before it are
        // built under "downloaded_media".
        val touchedRoots = plan.files
            .map { operation -> operation.targetRelativePath.dropLast(1) }
            .distinct()

        // Create every target folder before the copies start.
        touchedRoots.forEach { relativeRoot ->
            relativeRoot.fold(fileManager.resolveInBase("downloaded_media")) { directory, segment ->
                directory.findOrCreateDirectory(segment)
            }
        }
        // Reports 0 of total before any copy starts; currentPlatform is the first segment of the
        // first target path, or null when the plan is empty.
        onProgress(
            EsdeMediaImportProgress(
                copiedFiles = 0,
                totalFiles = total,
                currentPlatform = plan.files.firstOrNull()?.targetRelativePath?.firstOrNull(),
                currentFileName = null,
            ),
        )

        // coroutineScope waits for every launched copy, and a copy that throws cancels the others
        // and rethrows from here.
        coroutineScope {
            // At most four copies run at the same time.
            val gate = Semaphore(4)
            plan.files.map { operation ->
                launch {
                    gate.withPermit {
                        // Checked after taking a permit, so copies still waiting for a slot stop
                        // once the scope is cancelled.
                        currentCoroutineContext().ensureActive()
                        // A source that no longer resolves is skipped and not counted in
                        // completed.
                        val sourceFile = resolveHandle(selectedRoot, operation.sourceRelativePath) ?: return@launch
                        // The folders already exist from the loop above; walking them again only
                        // yields the parent handle.
                        val targetParent = operation.targetRelativePath.dropLast(1)
                            .fold(fileManager.resolveInBase("downloaded_media")) { directory, segment ->
                                directory.findOrCreateDirectory(segment)
                            }
                        val destinationFile = targetParent.createFile(
                            operation.targetRelativePath.last(),
                            null,
                            true,
                            ::validatePathSegment,
                        )
                        sourceFile.copyTo(destinationFile)
                        stampContentVersion(destinationFile)
                        // Counts in finishing order, so with 10 files the third copy to finish
                        // reports 3 of 10, whichever file it is; onProgress may be called from
                        // several threads.
                        val addedCount = completed.incrementAndGet()
                        onProgress(
                            EsdeMediaImportProgress(
                                copiedFiles = addedCount,
                                totalFiles = total,
                                currentPlatform = operation.targetRelativePath.firstOrNull(),
                                currentFileName = operation.targetRelativePath.lastOrNull(),
                            ),
                        )
                    }
                }
            }.joinAll()
        }

        // Reached when every source failed to resolve, so nothing was copied.
        if (completed.get() <= 0) {
            error(EsdeMediaInvalidReason.NoSupportedMediaFiles.name)
        }

        customImageRepository.refreshIncremental()
        shortcutImageService.bumpEditVersion(null)
        completed.get()
    }

    /**
     * Recurses depth-first and adds only files; root/snes/covers/a.png becomes
     * ["snes","covers","a.png"], without the root's name. A folder that cannot be listed is
     * silently skipped.
     */
    private fun collectPaths(
        rootHandle: PlatformFile,
        currentPath: List<String>,
        into: MutableList<List<String>>,
    ) {
        runCatching { rootHandle.list() }
            .getOrElse { return }
            .forEach { child ->
                val childPath = currentPath + child.name
                if (child.isDirectory()) {
                    collectPaths(child, childPath, into)
                } else {
                    into += childPath
                }
            }
    }

    /**
     * Looks up each segment by name in turn and returns null at the first one missing; an empty
     * path returns the root itself.
     */
    private fun resolveHandle(
        rootHandle: PlatformFile,
        relativePath: List<String>,
    ): PlatformFile? {
        var current: PlatformFile = rootHandle
        relativePath.forEach { segment ->
            current = current.findByName(segment) ?: return null
        }
        return current
    }
}

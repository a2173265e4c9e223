package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.data.FileManager
import com.k2.consolelauncher.core.domain.createFileUsing
import com.k2.consolelauncher.core.domain.findByName
import com.k2.consolelauncher.core.domain.findOrCreateDirectory
import com.k2.consolelauncher.core.domain.localPathSegment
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
import unnamed.copyTo
import unnamed.isDirectory
import unnamed.listFiles
import unnamed.name

/**
 * Copies a picked media folder tree into the app's "downloaded_media" folder, then refreshes
 * custom images so shortcuts pick up the new files.
 */
internal class EsdeMediaImporter(
    private val fileManager: FileManager,
    private val customImageRepository: CustomImageRepository,
    private val shortcutImageService: ShortcutImageService,
) {

    suspend fun validateSelection(
        selectedRoot: PlatformFile,
    ): EsdeMediaSelectionValidation = withContext(Dispatchers.IO) {
        // The picked folder's own name is passed as the root platform, so the planner can accept a
        // single platform folder as well as a full media root.
        val rootPlatform = selectedRoot.name
        val filePaths = mutableListOf<List<String>>()
        collectPaths(selectedRoot, emptyList(), filePaths)
        EsdeMediaImportPlanner.validateSelection(
            rootPlatform = rootPlatform,
            filePaths = filePaths,
        )
    }

    /**
     * Returns the number of files copied, and throws with the reason's name when the selection is
     * invalid or nothing was copied. The result is never null in the shown code.
     */
    suspend fun importFrom(
        selectedRoot: PlatformFile,
        onProgress: (EsdeMediaImportProgress) -> Unit,
    ): Int? = withContext(Dispatchers.IO) {
        val rootPlatform = selectedRoot.name
        val filePaths = mutableListOf<List<String>>()
        collectPaths(selectedRoot, emptyList(), filePaths)
        val validation = EsdeMediaImportPlanner.validateSelection(
            rootPlatform = rootPlatform,
            filePaths = filePaths,
        )
        val plan = when (validation) {
            is EsdeMediaSelectionValidation.Invalid -> {
                error(validation.reason.name)
            }

            is EsdeMediaSelectionValidation.Valid -> validation.plan
        }

        // Atomic because up to four copy coroutines increment it at once. Progress counts come
        // from incrementAndGet, so each report carries a distinct count.
        val completed = AtomicInteger(0)
        val total = plan.files.size
        // The first targetPath segment is dropped before the folders are built under
        // "downloaded_media", and the last segment is the file name.
        val touchedRoots = plan.files
            .map { operation -> operation.targetPath.drop(1) }
            .distinct()

        // Create every target folder before the copies start.
        touchedRoots.forEach { relativeRoot ->
            relativeRoot.fold(fileManager.resolveInBase("downloaded_media")) { directory, segment ->
                directory.findOrCreateDirectory(segment)
            }
        }
        onProgress(
            EsdeMediaImportProgress(
                completedCount = 0,
                totalCount = total,
                currentGroup = plan.files.firstOrNull()?.targetPath?.firstOrNull(),
                currentFileName = null,
            ),
        )

        coroutineScope {
            // At most four copies run at the same time.
            val gate = Semaphore(4)
            plan.files.map { operation ->
                launch {
                    gate.withPermit {
                        // A cancelled import stops before a queued copy starts, even if it already
                        // holds a permit.
                        currentCoroutineContext().ensureActive()
                        // A source that vanished since scanning is skipped silently; it is not
                        // counted and not reported as progress.
                        val sourceFile = resolveHandle(selectedRoot, operation.sourcePath) ?: return@launch
                        // This repeats the earlier folder walk, but every directory already
                        // exists, so the lookups only find them.
                        val targetParent = operation.targetPath.drop(1)
                            .fold(fileManager.resolveInBase("downloaded_media")) { directory, segment ->
                                directory.findOrCreateDirectory(segment)
                            }
                        val destinationFile = targetParent.createFileUsing(
                            operation.targetPath.last(),
                            null,
                            true,
                            ::localPathSegment,
                        )
                        sourceFile.copyTo(destinationFile)
                        // Stamped after the copy so the new content gets a fresh version.
                        destinationFile.stampContentVersion()
                        val addedCount = completed.incrementAndGet()
                        // Called from several IO threads, so onProgress must tolerate concurrent
                        // calls that can arrive out of order.
                        onProgress(
                            EsdeMediaImportProgress(
                                completedCount = addedCount,
                                totalCount = total,
                                currentGroup = operation.targetPath.firstOrNull(),
                                currentFileName = operation.targetPath.lastOrNull(),
                            ),
                        )
                    }
                }
            }.joinAll()
        }

        // If every source failed to resolve, this throws even though the plan was valid.
        if (completed.get() <= 0) {
            error(EsdeMediaInvalidReason.NoSupportedMediaFiles.name)
        }

        customImageRepository.refreshAll()
        shortcutImageService.bumpEditVersion(null)
        completed.get()
    }

    private fun collectPaths(
        rootHandle: PlatformFile,
        currentPath: List<String>,
        into: MutableList<List<String>>,
    ) {
        // An unreadable folder is treated as empty, so one listing failure does not abort the
        // whole scan.
        runCatching { rootHandle.listFiles() }
            .getOrElse { return }
            .forEach { child ->
                val childPath = currentPath + child.name
                if (child.isDirectory) {
                    collectPaths(child, childPath, into)
                } else {
                    into += childPath
                }
            }
    }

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

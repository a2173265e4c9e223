/*
 * Decides which files in a folder the user picked are ES-DE media to import, and which layout that
 * folder was picked in. validateSelection chooses the layouts to try from the root's name.
 * buildImportPlan keeps only paths shaped system/mediaType/file whose media type and extension
 * appear in extensionsByPlatform.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.model.ImageType

/** Builds import plans from file-tree entries. */
internal object EsdeMediaImportPlanner {
    /**
     * Build an import plan from an already-enumerated file-tree under a root.
     *
     * Supports both:
     * - ES-DE folder: .../ES-DE/downloaded_media/<system>/<mediaType>/<romBase>.<ext>
     * - downloaded_media folder: .../downloaded_media/<system>/<mediaType>/<romBase>.<ext>
     */
    fun buildImportPlan(
        files: ArrayList<List<String>>,
        rootType: EsdeImportRootType,
    ): EsdeMediaImportPlan {
        // Files that do not match are dropped silently, and the result keeps the input order. In
        // the ES-DE layout, ["downloaded_media","snes","manuals","Game.pdf"] gets target
        // ["snes","manuals","Game.pdf"], while its source keeps all four segments.
        val operations = files.mapNotNull { fileRelative ->
            val parts = when (rootType) {
                EsdeImportRootType.DownloadedMediaFolder -> {
                    if (fileRelative.size != 3) return@mapNotNull null
                    fileRelative
                }
                EsdeImportRootType.EsdeFolder -> {
                    if (
                        fileRelative.size != 4 ||
                        fileRelative.getOrNull(0) != "downloaded_media"
                    ) {
                        return@mapNotNull null
                    }
                    fileRelative.drop(1)
                }
            }

            val parentSystem = parts.getOrNull(0)?.ifBlank { null } ?: return@mapNotNull null
            val mediaType = parts.getOrNull(1) ?: return@mapNotNull null
            val fileName = parts.getOrNull(2) ?: return@mapNotNull null

            // A system folder that is itself named downloaded_media is skipped.
            if (parentSystem == "downloaded_media") return@mapNotNull null
            val supported = extensionsByPlatform[mediaType] ?: return@mapNotNull null
            // The extension is lower-cased, so Game.PDF passes. "Game" gives an empty extension
            // and ".pdf" an empty base name, and both are rejected.
            val extension = fileName.substringAfterLast('.', "").lowercase()
            if (extension.isBlank()) return@mapNotNull null
            if (extension !in supported) return@mapNotNull null
            if (fileName.substringBeforeLast('.', fileName).isBlank()) return@mapNotNull null

            EsdeMediaCopyOperation(
                sourceRelativePath = fileRelative,
                targetRelativePath = parts,
            )
        }

        return EsdeMediaImportPlan(files = operations)
    }

    fun validateSelection(
        rootName: String,
        files: ArrayList<List<String>>,
    ): EsdeMediaSelectionValidation {
        // This comparison ignores case, while the check for a top-level downloaded_media entry
        // below matches the name exactly.
        val acceptsDownloadedMediaRoot = rootName.equals("downloaded_media", ignoreCase = true)
        return if (acceptsDownloadedMediaRoot) {
            // A root named downloaded_media may also hold its own downloaded_media child, so the
            // ES-DE layout is tried when the direct layout finds nothing.
            val downloadedMediaPlan = buildImportPlan(files, EsdeImportRootType.DownloadedMediaFolder)
            if (downloadedMediaPlan.files.isNotEmpty()) {
                EsdeMediaSelectionValidation.Valid(downloadedMediaPlan)
            } else {
                val esdePlan = buildImportPlan(files, EsdeImportRootType.EsdeFolder)
                if (esdePlan.files.isNotEmpty()) {
                    EsdeMediaSelectionValidation.Valid(esdePlan)
                } else {
                    EsdeMediaSelectionValidation.Invalid(EsdeMediaInvalidReason.NoSupportedMediaFiles)
                }
            }
        } else {
            // Only picks the failure reason. A top-level downloaded_media entry with nothing
            // usable means NoSupportedMediaFiles; no such entry means
            // MissingDownloadedMediaStructure.
            val hasDownloadedMediaDescendant = files.any { relative ->
                relative.firstOrNull() == "downloaded_media"
            }
            val esdePlan = buildImportPlan(files, EsdeImportRootType.EsdeFolder)
            if (esdePlan.files.isNotEmpty()) {
                EsdeMediaSelectionValidation.Valid(esdePlan)
            } else {
                EsdeMediaSelectionValidation.Invalid(
                    if (hasDownloadedMediaDescendant) {
                        EsdeMediaInvalidReason.NoSupportedMediaFiles
                    } else {
                        EsdeMediaInvalidReason.MissingDownloadedMediaStructure
                    },
                )
            }
        }
    }

    /**
     * Maps each ImageType folder name to its lower-cased extensions, plus manuals accepting pdf. A
     * file in a media folder not listed here is unsupported.
     */
    private val extensionsByPlatform = buildMap {
        ImageType.entries.forEach { type ->
            put(type.folderName, type.extensions.mapTo(mutableSetOf()) { it.lowercase() })
        }
        put("manuals", setOf("pdf"))
    }

    /**
     * DownloadedMediaFolder expects three-segment paths; EsdeFolder expects four, starting with a
     * downloaded_media segment.
     */
    enum class EsdeImportRootType {
        DownloadedMediaFolder,
        EsdeFolder,
    }
}

package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.LogCategory
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale

/**
 * Renames per-platform media files saved under a legacy base name to the
 * claim's canonical base name.
 */
internal object RetroMediaFilenameMigration {

    /**
     * Counts of the kind in migrate: moved and failed count files, while ambiguous and
     * keptExisting count claim and image-type pairs.
     */
    data class Report(
        val moved: Int = 0,
        val failed: Int = 0,
        val ambiguous: Int = 0,
        val keptExisting: Int = 0,
    ) {
        /** Field-wise sum, for adding up the reports of several platforms. */
        operator fun plus(other: Report) =
            Report(moved + other.moved, failed + other.failed, ambiguous + other.ambiguous, keptExisting + other.keptExisting)
    }

    /** True when the media storage is accessible; false if the check throws. */
    fun isReady(files: RetroMediaFiles): Boolean =
        runCatching { files.hasStorageAccess() }.getOrDefault(false)

    /**
     * Claims are grouped by subfolder, and each image type gets one listing. A listing that fails
     * adds one to failed and is skipped, so a later run can pick it up. The storage is never
     * written to unless a legacy-named file exists and exactly one claim owns that name.
     */
    fun migrate(claims: ArrayList<RetroMediaClaim>, files: RetroMediaFiles): Report {
        var moved = 0
        var failed = 0
        var ambiguous = 0
        var keptExisting = 0
        for ((subfolder, group) in claims.groupBy { it.subfolder }) {
            // Canonical base names in this subfolder, case-folded.
            val canonicals = group.map { it.canonicalBaseName.lowercase(Locale.ROOT) }.toHashSet()
            // Owners of each case-folded legacy base name.
            val legacyOwners = LinkedHashMap<String, LinkedHashSet<String>>()
            for (claim in group) {
                for (legacy in claim.legacyBaseNames) {
                    // If two claims list the same legacy name, that key gets two owners. Any name
                    // with more than one owner is never renamed.
                    legacyOwners.getOrPut(legacy.lowercase(Locale.ROOT)) { LinkedHashSet() }
                        .add(claim.ownerKey)
                }
            }
            // One listing per subfolder and image type.
            for (imageType in ImageType.entries) {
                val names = runCatching { files.listImages(imageType, subfolder) }.getOrNull()
                if (names == null) {
                    ClLog.warn(LogCategory.Storage, "RetroMediaMigration",
                        "Could not list $subfolder/${imageType.folderName}; will retry next startup", null)
                    failed++
                    continue
                }
                // An empty folder leaves nothing to migrate and is not a failure.
                if (names.isEmpty()) continue
                // Files by case-folded base name; several extensions may
                // share one base name.
                val byName = names.groupByTo(LinkedHashMap<String, MutableList<String>>()) {
                    // A name with no dot stays whole, so "Foo" keys as "foo" and "Foo.tar.png"
                    // keys as "foo.tar".
                    it.substringBeforeLast('.', it).lowercase(Locale.ROOT)
                }
                for (claim in group) {
                    val canonical = claim.canonicalBaseName
                    // Only the first legacy name that has files here is migrated on each pass.
                    val legacy = claim.legacyBaseNames
                        .firstOrNull { byName[it.lowercase(Locale.ROOT)] != null }
                        ?: continue
                    val legacyKey = legacy.lowercase(Locale.ROOT)
                    val canonicalKey = canonical.lowercase(Locale.ROOT)
                    when {
                        // A file with the canonical name already exists; it is never overwritten.
                        byName[canonicalKey] != null -> keptExisting++
                        // A legacy name that is also a canonical name here, or
                        // that several games claim, is left alone.
                        legacyKey in canonicals ||
                            (legacyOwners[legacyKey]?.size ?: 1) > 1 -> {
                            ClLog.info(LogCategory.Storage, "RetroMediaMigration",
                                "Leaving '$legacy' in $subfolder/${imageType.folderName}: more than one game may own it")
                            ambiguous++
                        }
                        else -> {
                            val renamed = ArrayList<String>()
                            val failedNames = ArrayList<String>()
                            for (name in byName.getValue(legacyKey)) {
                                val extension = name
                                    .substringAfterLast('.', missingDelimiterValue = "")
                                val target =
                                    if (extension.isEmpty()) canonical else "$canonical.$extension"
                                val result = runCatching {
                                    files.renameMedia(subfolder, imageType, name, target)
                                }
                                result.exceptionOrNull()?.let {
                                    ClLog.warn(LogCategory.Storage, "RetroMediaMigration",
                                        "Failed to rename '$name' to '$target'", it)
                                }
                                // A rename that throws, or returns false, counts as one failure
                                // for that file.
                                if (result.getOrDefault(false)) renamed.add(target) else failedNames.add(name)
                            }
                            moved += renamed.size
                            failed += failedNames.size
                            // Renamed files move to the canonical key, so later claims in this
                            // loop see it taken. Files that failed stay under the legacy key.
                            if (failedNames.isEmpty()) byName.remove(legacyKey) else byName[legacyKey] = failedNames
                            if (renamed.isNotEmpty()) byName[canonicalKey] = renamed
                        }
                    }
                }
            }
        }
        return Report(moved, failed, ambiguous, keptExisting)
    }
}

/*
 * Resolves the "downloaded_media" folder into a RetroMediaFiles backend and renames saved artwork
 * from legacy base names to canonical ones, one platform at a time. Platforms from the index are
 * grouped by lower-cased short name, which doubles as the media subfolder name. For each group
 * that may hold artwork, buildClaims turns its retro entities into claims and
 * RetroMediaFilenameMigration.migrate applies them. The per-platform reports are summed and
 * logged. Any exception inside the run is logged as an error and not rethrown.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.domain.cleanName
import com.k2.consolelauncher.core.domain.simplifyName
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.RetroMediaNaming
import com.k2.consolelauncher.shortcuts.domain.fileNames
import java.util.Locale
import com.k2.consolelauncher.core.data.FileManager
import com.k2.consolelauncher.core.domain.fromTreeUri
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.LogLevel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.k2.consolelauncher.core.model.LogCategory
import io.github.vinceglb.filekit.AndroidFile
import io.github.vinceglb.filekit.FileKit
import io.github.vinceglb.filekit.context

/**
 * Reads the platform index, builds the claim list for each platform and hands it off
 * to [RetroMediaFilenameMigration].
 */
class RetroMediaFilenameMigrator(
    private val indexRepository: ShortcutIndexRepository,
    private val fileManager: FileManager,
) {

    /**
     * The whole body runs on Dispatchers.Default inside one try, so a failure in resolving
     * storage, reading the index or renaming ends in the error log instead of reaching the caller.
     */
    suspend fun migrateIfNeeded() {
        withContext(Dispatchers.Default) {
            try {
                val files = resolveMediaFiles()
                if (RetroMediaFilenameMigration.isReady(files)) return@withContext

                // Shortcut ids grouped by their platform's lower-cased short name.
                val platforms = indexRepository.currentPlatformEntities()
                // The key and value selectors merge platforms whose short names differ only in
                // case: "SNES" and "snes" both land under "snes" with two ShortcutIds.
                val platformsByCacheName = platforms.groupBy({ it.shortName.lowercase() }, { ShortcutId.of(it.id) })
                if (RetroMediaFilenameMigration.isReady(files)) return@withContext

                // Starts at all zeros and grows through Report.plus, one migrate call per platform
                // group.
                var combined = RetroMediaFilenameMigration.Report()
                var hadClaims = false
                // Holds the groups whose listings were empty for every image type; they are used
                // only in the final claims check.
                val writableUnknown = mutableListOf<String>()
                for (cacheName in platformsByCacheName.keys) {
                    // A listing that fails counts as possible artwork; only platforms whose
                    // listings are empty for every image type are set aside.
                    val hasAnyArtwork = ImageType.entries.any { type ->
                        val images = runCatching { files.listImages(type, cacheName) }.getOrNull()
                        // A null listing counts as possible artwork, so any stops at the first
                        // failing or non-empty image type and lists no further types.
                        images == null || images.isNotEmpty()
                    }
                    if (!hasAnyArtwork) {
                        writableUnknown += cacheName
                        continue
                    }

                    // getValue cannot miss here, because cacheName comes from the same map's keys.
                    val entities = platformsByCacheName.getValue(cacheName)
                        .flatMap { indexRepository.retroEntitiesByPlatform(it.value) }
                    // The full platform list is passed so that buildClaims can map each entity's
                    // platformId to a subfolder; an entity whose platform is absent yields no
                    // claim.
                    val claims = buildClaims(entities + platforms)
                    hadClaims = hadClaims || claims.isNotEmpty()
                    combined += RetroMediaFilenameMigration.migrate(claims, files)
                }

                // Probe the folder only when nothing failed and at least one platform has claims.
                if (combined.failed == 0 && (hadClaims || writableUnknown.any { cacheName ->
                        val entities = platformsByCacheName.getValue(cacheName)
                            .flatMap { indexRepository.retroEntitiesByPlatform(it.value) }
                        // Only evaluated when hadClaims is false, because || short-circuits, and
                        // any stops at the first set-aside group that yields a claim.
                        buildClaims(entities + platforms).isNotEmpty()
                    })
                ) {
                    runCatching { files.isWritable() }
                }

                // Report is a data class, so this logs text such as "Report(moved=3, failed=0,
                // ambiguous=1, keptExisting=0)".
                ClLog.info(LOG_CAT, LOG_TAG, "Retro media migration: $combined")
            } catch (e: Exception) {
                ClLog.log(LOG_CAT, LogLevel.Error, LOG_TAG, "Retro media migration failed; will retry next startup", e)
            }
        }
    }

    /**
     * A plain file location is used directly, while a URI location is opened as a document tree.
     * error throws IllegalStateException, which migrateIfNeeded's catch logs.
     */
    private fun resolveMediaFiles(): RetroMediaFiles {
        return when (val location = fileManager.resolveInBase("downloaded_media").androidFile) {
            is AndroidFile.FileWrapper -> FileRetroMediaFiles(location.file)
            is AndroidFile.UriWrapper -> {
                val context = FileKit.context
                val documentFile = fromTreeUri(context, location.uri)
                    ?: error("Could not access media folder ${location.uri}")
                DocumentRetroMediaFiles(documentFile)
            }
        }
    }

    companion object {
        private val LOG_CAT = LogCategory.Storage
        private const val LOG_TAG = "RetroMediaMigrator"
    }
}

/**
 * Builds one media claim per retro entity whose platform is known: the
 * canonical base name its media should use and the legacy base names it
 * may have been saved under.
 */
internal fun buildClaims(rows: List<Any>): ArrayList<RetroMediaClaim> {
    // Maps each platform id to its lower-cased short name; if two rows share an id, associateBy
    // keeps the later one.
    val shortNames = rows.filterIsInstance<PlatformEntity>().associateBy(
        { ShortcutId.of(it.id) },
        { it.shortName.lowercase(Locale.ROOT) },
    )
    // A retro row is dropped when its platform id has no short name here or when no display name
    // can be chosen for it.
    return rows.filterIsInstance<RetroEntity>().mapNotNullTo(ArrayList()) { rom ->
        val subfolder = shortNames[ShortcutId.of(rom.platformId)] ?: return@mapNotNullTo null
        val canonical = RetroMediaNaming.chooseDisplayName(rom.name, rom.fileNames())
            ?: return@mapNotNullTo null
        val files = rom.fileNames()
        val canonicalKey = RetroMediaNaming.chooseDisplayName(rom.name, files)?.lowercase(Locale.ROOT)
        // Playlist files are only considered when nothing else is present.
        val displayFiles = files
            .filterNot { it.endsWith(".m3u", ignoreCase = true) }
            .ifEmpty { files }
        // The file name ranked first by nameSelectors is cleaned, and a blank result becomes null
        // and is filtered out below.
        val preferredDisplay = displayFiles.minWithOrNull(RetroMediaNaming.nameSelectors)
            ?.takeIf { !it.isBlank() }
            ?.let { cleanName(it) }
        // Earlier names that differ from the canonical one, case-insensitively distinct.
        val legacyBaseNames = arrayOf(preferredDisplay, cleanName(rom.name), simplifyName(rom.name))
            .filterNotNull()
            .filter { !it.isBlank() && it.lowercase(Locale.ROOT) != canonicalKey }
            .distinctBy { it.lowercase(Locale.ROOT) }
        // Example: for canonical "Sonic The Hedgehog", candidates "Sonic", "sonic" and "Sonic"
        // collapse to one legacy name "Sonic", since duplicates are dropped case-insensitively and
        // the first spelling wins.
        RetroMediaClaim(
            ownerKey = rom.id,
            subfolder = subfolder,
            canonicalBaseName = canonical,
            legacyBaseNames = legacyBaseNames,
        )
    }
}

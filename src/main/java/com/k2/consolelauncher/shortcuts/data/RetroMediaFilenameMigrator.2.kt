package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.data.FileManager
import com.k2.consolelauncher.core.domain.fromTreeUri
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.LogLevel
import com.k2.consolelauncher.core.model.ShortcutId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ContextHolder
import unnamed.FileKitException
import unnamed.FileLocation
import com.k2.consolelauncher.core.model.LogCategory
import unnamed.UriLocation

/**
 * Reads the platform index, builds the claim list for each platform and hands it off
 * to [RetroMediaFilenameMigration].
 */
class RetroMediaFilenameMigrator(
    private val indexRepository: ShortcutIndexRepository,
    private val fileManager: FileManager,
) {

    suspend fun migrateIfNeeded() {
        // Listing and index work runs off the caller's thread on the default dispatcher.
        withContext(Dispatchers.Default) {
            try {
                val files = resolveMediaFiles()
                if (RetroMediaFilenameMigration.isReady(files)) return@withContext

                // Shortcut ids grouped by their platform's lower-cased short name.
                val platforms = indexRepository.currentPlatformEntities()
                val platformsByCacheName = platforms.groupBy({ it.shortName.lowercase() }, { ShortcutId.of(it.id) })
                // The check is repeated after the index read, so a readiness reached while that
                // read ran skips the migration.
                if (RetroMediaFilenameMigration.isReady(files)) return@withContext

                var combined = RetroMediaFilenameMigration.Report()
                var hadClaims = false
                val writableUnknown = mutableListOf<String>()
                for (cacheName in platformsByCacheName.keys) {
                    // A listing that fails counts as possible artwork; only platforms whose
                    // listings are empty for every image type are set aside.
                    val hasAnyArtwork = ImageType.entries.any { type ->
                        val images = runCatching { files.listImages(type, cacheName) }.getOrNull()
                        images == null || images.isNotEmpty()
                    }
                    if (!hasAnyArtwork) {
                        writableUnknown += cacheName
                        continue
                    }

                    // Each platform id is expanded into its retro entities; the full platform list
                    // is appended so claims can cover platform-level media as well.
                    val entities = platformsByCacheName.getValue(cacheName)
                        .flatMap { indexRepository.retroEntitiesByPlatform(it.value) }
                    val claims = buildClaims(entities + platforms)
                    // Tracks whether any platform produced claims, so the writability probe below
                    // can skip the extra lookups when claims were already found.
                    hadClaims = hadClaims || claims.isNotEmpty()
                    combined += RetroMediaFilenameMigration.migrate(claims, files)
                }

                // Probe the folder only when nothing failed and at least one platform has claims.
                if (combined.failed == 0 && (hadClaims || writableUnknown.any { cacheName ->
                        val entities = platformsByCacheName.getValue(cacheName)
                            .flatMap { indexRepository.retroEntitiesByPlatform(it.value) }
                        buildClaims(entities + platforms).isNotEmpty()
                    })
                ) {
                    // A failure here is swallowed; only the probe's side effects matter, and the
                    // report is logged whether or not it succeeds.
                    runCatching { files.isWritable() }
                }

                ClLog.info(LOG_CAT, LOG_TAG, "Retro media migration: $combined")
            } catch (e: Exception) {
                // Any exception leaves the media unmarked as ready, so the next call to
                // migrateIfNeeded starts the migration again.
                ClLog.log(LOG_CAT, LogLevel.Error, LOG_TAG, "Retro media migration failed; will retry next startup", e)
            }
        }
    }

    private fun resolveMediaFiles(): RetroMediaFiles {
        // A plain file path and a document tree URI need different file access, so each location
        // type gets its own implementation.
        return when (val location = fileManager.resolveInBase("downloaded_media").location) {
            is FileLocation -> FileRetroMediaFiles(location.file)
            is UriLocation -> {
                val context = ContextHolder.context.get()
                    ?: throw FileKitException("FileKit Core not initialized properly. You may have disabled App Startup in your app. Please check the documentation: https://filekit.mintlify.app/core/setup#android-setup")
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

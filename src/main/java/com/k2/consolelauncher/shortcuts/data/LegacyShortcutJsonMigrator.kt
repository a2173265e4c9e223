/*
 * Migrates shortcut data from the JSON files in the "shortcuts" directory into the database, once
 * per call, on the IO dispatcher. For each file it builds a metadata row from the file's data map,
 * and a stored-entity row when its file name marks a platform, folder or market shortcut. All rows
 * are imported through one DAO call. The JSON files are deleted only after that call returns, so a
 * failing import leaves them in place for the next run.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.data.FileManager
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.ShortcutIdPrefix
import com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDao
import com.k2.consolelauncher.shortcuts.data.db.ShortcutEntityType
import com.k2.consolelauncher.shortcuts.data.db.ShortcutMetadataTable
import com.k2.consolelauncher.shortcuts.data.db.StoredShortcutEntityTable
import com.k2.consolelauncher.shortcuts.data.db.toShortcutMetadataTable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import io.github.vinceglb.filekit.delete
import io.github.vinceglb.filekit.list
import io.github.vinceglb.filekit.name
import io.github.vinceglb.filekit.nameWithoutExtension
import io.github.vinceglb.filekit.readString
import com.k2.consolelauncher.core.model.LogCategory

/**
 * Moves legacy per-shortcut JSON files from the shortcuts directory into the database,
 * then deletes the JSON files.
 */
class LegacyShortcutJsonMigrator(
    private val fileManager: FileManager,
    private val shortcutDao: ShortcutDao,
    private val platformRepository: RetroPlatformRepository,
) {
    /**
     * Unknown keys are ignored, so a file with fields beyond dataMap still decodes instead of
     * falling back to an empty payload.
     */
    private val scope = Json {
        ignoreUnknownKeys = true
    }

    suspend fun migrateIfNeeded() = withContext(Dispatchers.IO) {
        val metadataFiles = fileManager.resolveInBase("shortcuts").list()
            .filter { it.name.endsWith(".json") }
        // With no JSON files left, the call returns without touching the database.
        if (metadataFiles.isEmpty()) return@withContext

        val metadataRows = mutableListOf<ShortcutMetadataTable>()
        val storedRows = mutableListOf<StoredShortcutEntityTable>()

        for (file in metadataFiles) {
            val id = file.nameWithoutExtension
            // Read and parse failures are both caught, so a damaged file still yields rows with an
            // empty data map rather than stopping the whole migration.
            val payload = try {
                scope.decodeFromString(LegacyShortcutJsonPayload.serializer(), file.readString())
            } catch (error: Throwable) {
                ClLog.warn(
                    LogCategory.Storage,
                    "LegacyShortcutMigrator",
                    "Failed to parse ${file.name}, migrating as empty metadata",
                    error,
                )
                LegacyShortcutJsonPayload()
            }
            // The file name without ".json" is the shortcut id; a null result from the conversion
            // adds no metadata row.
            createMetadata(id, payload).toShortcutMetadataTable(ShortcutId.of(id))?.let { metadataRows += it }

            if (id.startsWith("platform_")) {
                // The id always contains '_' here, so "platform_snes" gives "snes".
                var platformShortname = id.substringAfter('_', id)
                // An unknown shortname is looked up again and replaced by the shortname found; if
                // nothing is found, the raw value is kept.
                if (platformRepository.getPlatformInfo(platformShortname) == null) {
                    platformShortname = platformRepository.findPlatformInfo(platformShortname)?.platform?.shortname?.value
                        ?: platformShortname
                }
                storedRows += StoredShortcutEntityTable(
                    id = ShortcutIdPrefix.PLATFORM + platformShortname,
                    type = ShortcutEntityType.Platform,
                    shortName = platformShortname,
                )
            } else if (ShortcutId.of(id).folderTypeOf() != null) {
                storedRows += StoredShortcutEntityTable(
                    id = id,
                    type = ShortcutEntityType.Folder,
                )
            } else if (id.startsWith("market_")) {
                storedRows += StoredShortcutEntityTable(
                    id = id,
                    type = ShortcutEntityType.Market,
                )
            }
        }

        // distinctBy keeps the first row per id, so two files that resolve to the same platform
        // shortname give one stored row.
        shortcutDao.importLegacyShortcutJson(
            metadata = metadataRows.distinctBy { it.id },
            stored = storedRows.distinctBy { ShortcutId.of(it.id) },
        )

        // Each delete failure is only logged, so that file is read and imported again on the next
        // call.
        metadataFiles.forEach { file ->
            runCatching {
                file.delete()
            }.onFailure { error ->
                ClLog.warn(
                    LogCategory.Storage,
                    "LegacyShortcutMigrator",
                    "Failed deleting legacy metadata file ${file.name}",
                    error,
                )
            }
        }

        ClLog.info(
            LogCategory.Storage,
            "LegacyShortcutMigrator",
            "Migrated ${metadataFiles.size} legacy shortcut JSON files into database",
        )
    }

    private fun createMetadata(
        id: String,
        payload: LegacyShortcutJsonPayload,
    ) = metadataFromMap(id, payload.dataMap)
}

/**
 * Every field has a default, so the empty payload used for unreadable files can be built with no
 * arguments.
 */
@Serializable
private data class LegacyShortcutJsonPayload(
    val dataMap: Map<String, String> = emptyMap(),
)

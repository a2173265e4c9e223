/*
 * Scans the configured metadata directories, matches each subfolder to a known retro platform, and
 * records in the shortcut index which meta directory and folder name belong to each platform. It
 * then regenerates the index and reports the counts. onGenerateClicked runs the whole pass on a
 * background coroutine. parseMetaDirectory walks one meta directory's subfolders and passes
 * recognised ones to parsePlatformFolder, which checks file extensions and writes the URI data.
 * Progress, warnings and the final summary are appended to the observable messages list, and the
 * stored job stops a second run from starting while one is active.
 */
package com.k2.consolelauncher.settings.presentation.frontend

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.documentfile.provider.DocumentFile
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.NotificationDuration
import com.k2.consolelauncher.core.domain.NotificationManager
import com.k2.consolelauncher.core.domain.DirectoryInfo
import com.k2.consolelauncher.core.domain.getDocumentFile
import com.k2.consolelauncher.core.domain.readDirectoryInfo
import com.k2.consolelauncher.core.presentation.components.dialogs.TextMessage
import com.k2.consolelauncher.core.presentation.components.dialogs.TextMessageType
import com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository
import com.k2.consolelauncher.frontend.data.platforms.model.Platform
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.PlatformMetadata
import com.k2.consolelauncher.shortcuts.domain.PlatformUriDataHelper
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutEditService
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntityCreationService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.internal.toImmutableMap

class PlatformCreatorScreenModel(
    private val platformRepository: RetroPlatformRepository,
    private val indexRepository: ShortcutIndexRepository,
    private val creationService: ShortcutEntityCreationService,
    private val editService: ShortcutEditService,
    private val context: Context,
    private val settingsRepository: SettingsRepository
) : ScreenModel {

    /**
     * Snapshot state list for the UI. It is cleared at the start of each run and appended to from
     * the Default dispatcher, and in one place from Main.
     */
    val messages = mutableStateListOf<TextMessage>()
    /**
     * Set when a run starts and reset to null at both normal exit points. If the coroutine throws,
     * for example from the missing platform info check, the job keeps its value but is no longer
     * active, so the guard below still lets a new run start.
     */
    private val generationJob = mutableStateOf<Job?>(null)

    /**
     * The flag only decides whether the long notification is shown when no subfolders are found.
     * The warning and completion messages are added either way.
     */
    fun onGenerateClicked(showNoDirectoriesSpecifiedNotification: Boolean) {
        // A completed or failed job reports isActive false, so only a run still in progress blocks
        // this click.
        if (generationJob.value?.isActive == true) return
        messages.clear()

        generationJob.value = screenModelScope.launch(Dispatchers.Default) {
            // Platforms are loaded first so that the cache read on the next lines and the matcher
            // used later see the current platform list.
            platformRepository.loadPlatforms()
            val platformInfos = platformRepository.platformCache.getPlatformInfos()
            val platformNames = platformInfos.map { it.name }

            val directories =
                settingsRepository.libraryFlow.value.metaDirectories.map { directoryUri ->
                    DocumentFile.j(context, directoryUri)
                }
            // Directories whose info cannot be read (readDirectoryInfo returns null) are dropped.
            // Only readable ones reach the loop below.
            val validDirectories: Map<DocumentFile, DirectoryInfo> =
                directories.associateWith { it.readDirectoryInfo(context.contentResolver) }
                    .mapNotNull { (k, v) ->
                        if (v == null) null else k to v
                    }.toMap()
            // If the user specified no valid directories to fetch game metadata
            // from, return.
            if (validDirectories.values.sumOf { it.subdirectories.size } == 0) {
                // Reached when every readable directory has zero subdirectories. For example, two
                // directories with 0 subfolders each sum to 0.
                if (showNoDirectoriesSpecifiedNotification) {
                    NotificationManager.showNotification(
                        context.getString(R.string.settings_shortcuts_meta_instructions),
                        NotificationDuration.Long
                    )
                }
                // The job is cleared before the final messages, so the UI can treat the run as
                // finished. The COMPLETE message still marks an end state even though nothing was
                // scanned.
                generationJob.value = null
                messages.add(
                    TextMessage(
                        context.getString(R.string.no_directories_selected),
                        TextMessageType.WARNING
                    )
                )
                messages.add(
                    TextMessage(
                        context.getString(R.string.shortcut_index_regeneration_complete),
                        TextMessageType.COMPLETE
                    )
                )
                return@launch
            }

            // Gather all games folders from each meta directory. Parse and print results.
            for (entry in validDirectories) {
                messages.add(
                    TextMessage(
                        "Generating platforms from \"${entry.key.name}\" directory..."
                    )
                )
                // Directories are processed one after another. The success message that follows is
                // added even if some subfolders were unrecognised or skipped.
                parseMetaDirectory(entry, platformNames)
                messages.add(
                    TextMessage(
                        context.getString(
                            R.string.meta_subfolders_scan_success,
                            entry.key.name ?: ""
                        ),
                        TextMessageType.SUCCESS
                    )
                )
            }
            // Regeneration runs only after all URI data is written, so the counts include platform
            // entities created during this pass.
            val indexEntities =
                indexRepository.regenerate(settingsRepository.libraryFlow.value.regenerationFlag)
            // Counts are taken by entity type. For example, 3 PlatformEntity and 40 RetroEntity
            // results produce a summary of 3 platforms and 40 games.
            val numPlatforms = indexEntities.filterIsInstance<PlatformEntity>()
                .size
            val numGames = indexEntities.filterIsInstance<RetroEntity>().size
            messages.add(
                TextMessage(
                    context.getString(
                        R.string.platform_repository_regeneration_complete,
                        numPlatforms,
                        numGames
                    ),
                    TextMessageType.COMPLETE
                )
            )

            generationJob.value = null
        }
    }

    private suspend fun parseMetaDirectory(
        entry: Map.Entry<DocumentFile, DirectoryInfo>,
        platformNames: List<String>
    ) {
        val (metaDirectory, dirInfo) = entry
        // Subfolders are ordered by their map values, not their keys, so their messages appear in
        // that order. The keys are passed to getDocumentFile.
        val subfoldersSorted = dirInfo.subdirectories.toImmutableMap().toList().sortedBy { it.second }.toMap()
        for (subfolder in subfoldersSorted) {
            val subDirectory = getDocumentFile(
                context,
                subfolder.key
            )
            // Returns null when the subfolder is not matched to any of the given platform names.
            // That case only produces a warning.
            val maybePlatform = platformRepository.platformCache.platformMatcher.match(
                subDirectory,
                platformNames,
                context
            )
            if (maybePlatform == null) {
                messages.add(
                    TextMessage(
                        context.getString(
                            R.string.unrecognized_folder,
                            subDirectory.name ?: ""
                        ),
                        TextMessageType.WARNING
                    )
                )
            } else {
                // If the subfolder's info cannot be read, it is skipped without any message.
                val subfolderInfo =
                    subDirectory.readDirectoryInfo(context.contentResolver)
                if (subfolderInfo != null) {
                    messages.add(
                        TextMessage(
                            context.getString(
                                R.string.found_platform_meta_folder,
                                maybePlatform.name,
                                maybePlatform.shortName
                            ),
                            TextMessageType.SUCCESS
                        )
                    )
                    // Empty subfolders are filtered out here, so parsePlatformFolder's own empty
                    // check does not fire on this path. Its Boolean result is not used.
                    if (subfolderInfo.files.isNotEmpty() || subfolderInfo.subdirectories.isNotEmpty()) {
                        val uri = metaDirectory.uri
                        parsePlatformFolder(subfolderInfo, maybePlatform, uri)
                    }
                }
            }
        }
    }

    /**
     * Returns true only when new URI data was written for the platform. It returns false for an
     * empty folder, unknown extensions or an unchanged entry.
     */
    private suspend fun parsePlatformFolder(
        dirInfo: DirectoryInfo,
        platform: Platform,
        sourceMetaDirectoryUri: Uri
    ): Boolean {
        // The existing entity is looked up by short name before any creation, so a platform that
        // is already indexed reuses its entity.
        val platformEntity = indexRepository.getEntities()
            .filterIsInstance<PlatformEntity>()
            .find { it.shortName == platform.shortName }

        // Verify that the platform folder isn't empty. If it is, do not proceed.
        if (dirInfo.files.size + dirInfo.subdirectories.size == 0) {
            messages.add(
                TextMessage(
                    context.getString(
                        R.string.ignoring_empty_subdirectory,
                        dirInfo.name
                    )
                )
            )
            return false
        }

        // Get the corresponding platform description
        val platformInfo = platformRepository.platformCache.getPlatformInfo(platform.name.value)
            ?: throw IllegalArgumentException("No platform info found for name: ${platform.name.value}")

        // Check if the extensions are present in the platform folder
        val validExtensions = platformInfo.extensions().map { it.lowercase() }
        val presentExtensions = dirInfo.fileExtensions().map { it.lowercase() }
        // The comparison ignores case, and one shared extension is enough. For example, valid
        // ["iso"] against present ["ISO", "txt"] matches on "iso".
        val foundExtension = presentExtensions.any { validExtensions.contains(it) }
        if (!foundExtension) {
            messages.add(
                TextMessage(
                    context.getString(
                        R.string.unrecognized_extension,
                        dirInfo.name,
                        validExtensions
                    ),
                    TextMessageType.WARNING
                )
            )
            return false
        }

        // If there is no platform entity, create one so we can hold meta data in the index.
        val targetPlatformEntity = platformEntity
            ?: run {
                // This message is posted on Main, while every other message is added from the
                // Default dispatcher.
                withContext(Dispatchers.Main) {
                    messages.add(
                        TextMessage(
                            context.getString(
                                R.string.generating_platform,
                                platform.name.value
                            )
                        )
                    )
                }
                // The new entity provides the id for the metadata read and the update below.
                creationService.createPlatformEntity(platform.shortName)
            }

        // Only add the URI and folder name if it is not yet added to the platform meta.
        val metadata =
            indexRepository.getMetadata(targetPlatformEntity.id) as? PlatformMetadata
        // The map is keyed by meta directory URI and holds one folder name per meta directory. A
        // second folder for the same platform in the same meta directory replaces the first entry.
        val uriMap =
            PlatformUriDataHelper.deserialize(metadata?.uriData)
        val folderName = uriMap[sourceMetaDirectoryUri]
        // For example, if the map holds {A → "snes"} and this folder is named "snes", nothing
        // changes and false is returned. If the folder is named "SNES games", the entry for A is
        // overwritten.
        if (folderName == dirInfo.name) {
            return false
        } else {
            uriMap[sourceMetaDirectoryUri] = dirInfo.name
            val serialized = PlatformUriDataHelper.serialize(uriMap)
            // The whole map is serialized and written back, so the entries for other meta
            // directories are kept.
            editService.updateUriData(targetPlatformEntity.id, serialized)
            messages.add(
                TextMessage(
                    context.getString(
                        R.string.meta_folder_is_added,
                        platform.name
                    )
                )
            )
        }
        return true
    }

    /**
     * Nothing is released here. The generation job runs in screenModelScope.
     */
    override fun onDispose() {}
}

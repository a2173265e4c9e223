/*
 * Turns the library folders saved in settings into platform entries, imports their games, and
 * returns log messages for the user along the way. totalFolderCount runs the scan that fills the
 * directories map. getCreatorList and parseDirectory read only that map, so they return empty
 * results until a scan has run. parseDirectory takes one scanned root and matches each subfolder
 * to a known platform. It hands each matched folder to parsePlatformFolder, which checks file
 * names, creates the platform if it is missing, records the folder and syncs its entries. The ids
 * tracked in scanSyncPlanner are cleared on every scan and decide whether a known folder is
 * rescanned or skipped.
 */
package com.k2.consolelauncher.settings.data

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.DirectoryInfo
import com.k2.consolelauncher.core.domain.StringResolver
import com.k2.consolelauncher.core.domain.fromTreeUri
import com.k2.consolelauncher.core.domain.fromUri
import com.k2.consolelauncher.core.domain.getDirectoryInfo
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.toAndroidUris
import com.k2.consolelauncher.core.presentation.components.dialogs.TextMessage
import com.k2.consolelauncher.core.presentation.components.dialogs.TextMessageType
import com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository
import com.k2.consolelauncher.frontend.data.platforms.model.Platform
import com.k2.consolelauncher.settings.domain.PlatformCreatorGateway
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.data.syncPlatformRetroEntities
import com.k2.consolelauncher.shortcuts.domain.PlatformUriDataHelper
import com.k2.consolelauncher.shortcuts.domain.ShortcutEditService
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntityCreationService
import com.k2.consolelauncher.shortcuts.domain.PlatformMetadata

class PlatformCreatorGatewayAdapter(
    private val platformRepository: RetroPlatformRepository,
    private val indexRepository: ShortcutIndexRepository,
    private val creationService: ShortcutEntityCreationService,
    private val editService: ShortcutEditService,
    private val context: Context,
    private val settingsRepository: SettingsRepository,
    private val stringResolver: StringResolver
) : PlatformCreatorGateway {

    // ── State ──

    private var directories: Map<DocumentFile, DirectoryInfo> = emptyMap()

    // ── Tracking ──

    private val scanSyncPlanner = ScanSyncPlanner<ShortcutId>()

    // ── PlatformCreatorGateway interface ──

    override suspend fun getPlatforms(): Int = indexRepository.runtimePlatformCount()

    override suspend fun refreshPlatforms() {
        platformRepository.initialize()
    }

    /**
     * Only the first library URI is checked, so an empty library or a first URI without a path
     * gives false.
     */
    override fun isReady(): Boolean = settingsRepository.libraryFlow.value.toAndroidUris().firstOrNull()?.path != null

    override fun getPlatformCount(): Int = settingsRepository.libraryFlow.value.toAndroidUris().size

    override suspend fun totalFolderCount(): Int {
        // Counts subfolders one level under each root, so roots with 3 and 5 subfolders give 8;
        // calling this also refreshes the map the other methods read.
        return ensureScan().values.sumOf { it.directories.size }
    }

    override fun getCreatorList(): ArrayList<String> {
        // Roots without a name appear as an empty string, which parseDirectory also uses when
        // matching.
        return ArrayList(directories.keys.map { it.name ?: "" })
    }

    override suspend fun createPlatforms() = indexRepository.runtimeRetroCount()

    override suspend fun parseDirectory(name: String): List<TextMessage> {
        // When several roots share a name, only the first match is parsed; an unknown name yields
        // no messages rather than an error.
        val entry = directories.entries.find { (it.key.name ?: "") == name }
            ?: return emptyList()

        val platformList = platformRepository.platformCache.listPlatforms().map { it.platform }
        val combineFiles = settingsRepository.libraryFlow.value.combineGameFiles

        val logs = mutableListOf<TextMessage>()
        parseMetaDirectory(entry, platformList, combineFiles, logs)
        return logs
    }

    // ── Internal scanning ──

    private suspend fun ensureScan(): Map<DocumentFile, DirectoryInfo> {
        val ctx = context
        val docs = settingsRepository.libraryFlow.value.toAndroidUris().mapNotNull { fromTreeUri(ctx, it) }
        // Clearing here lets every known folder be rescanned again after a new scan.
        scanSyncPlanner.items.clear()
        val result = docs.associateWith { doc ->
            getDirectoryInfo(doc, ctx.contentResolver)
        }.filterValues { it != null }.mapValues { it.value!! }
        directories = result
        return directories
    }

    private suspend fun parseMetaDirectory(
        entry: Map.Entry<DocumentFile, DirectoryInfo>,
        platformList: List<Platform>,
        combineFiles: Boolean,
        logs: MutableList<TextMessage>
    ) {
        val path = entry.key
        val dirs = entry.value
        // Subfolders are visited in ascending order of their map value, so the log messages follow
        // that order.
        val sortedDirs = dirs.directories.toList().sortedBy { it.second }.toMap()
        for ((uri, _) in sortedDirs) {
            // Folders that cannot be opened are skipped without any message.
            val folder = fromUri(context, uri) ?: continue
            val platform = platformRepository.platformCache.matcher.findPlatform(folder, platformList, context)
            if (platform == null) {
                logs.add(TextMessage(
                    stringResolver.format(folder.name ?: "", id = R.string.settings_platform_creator_unmatched),
                    TextMessageType.WARNING
                ))
                continue
            }
            val platformDirInfo = getDirectoryInfo(folder, context.contentResolver)
            if (platformDirInfo != null) {
                logs.add(TextMessage(
                    stringResolver.format(platform.name, platform.shortname,
                        id = R.string.settings_platform_creator_resolved
                    ),
                    TextMessageType.SUCCESS
                ))
                // An empty platform folder still logs the resolved message but creates nothing.
                if (platformDirInfo.files.isNotEmpty() || platformDirInfo.directories.isNotEmpty()) {
                    // Platform folders are recorded under the scanned root's URI
                    parsePlatformFolder(platformDirInfo, platform, path.uri, combineFiles, logs)
                }
            }
        }
    }

    private suspend fun parsePlatformFolder(
        dirs: DirectoryInfo,
        platform: Platform,
        uri: Uri,
        combineFiles: Boolean,
        logs: MutableList<TextMessage>
    ) {
        val shortname = platform.shortname
        val dirName = dirs.name
        var existingPlatform = indexRepository.getRuntimePlatformByShortName(shortname.value)
        // Both files and subfolders count, so a folder holding only subdirectories passes this
        // check.
        val itemCount = dirs.files.size + dirs.directories.size
        if (itemCount == 0) {
            logs.add(TextMessage(
                stringResolver.format(dirName, id = R.string.settings_platform_creator_empty)
            ))
            return
        }
        val platformInfo = platformRepository.findPlatformInfo(platform.name.value)
        // Missing platform info yields an empty list, and the match check below then always fails.
        val newExtensions = platformInfo
            ?.collectFilenameRegexes()
            ?.map { it.lowercase() }
            ?: emptyList()
        val allBaseNames = dirs.fileBaseNames.map { it.lowercase() }
        // Uses exact equality after lowercasing both sides: a base name "ISO" matches an entry
        // "iso", but a partial overlap does not.
        val matches = allBaseNames.any { it in newExtensions }
        if (!matches) {
            logs.add(TextMessage(
                stringResolver.format(dirs.name, newExtensions,
                    id = R.string.settings_platform_creator_extension_mismatch
                ),
                TextMessageType.WARNING
            ))
            // Returns before any platform is created, so a mismatched folder leaves the index
            // untouched.
            return
        }
        if (existingPlatform == null) {
            logs.add(TextMessage(
                stringResolver.format(platform.name, id = R.string.settings_platform_creator_creating)
            ))
            // The platform is created only after the folder has passed both checks.
            existingPlatform = creationService.createPlatform(shortname.value)
        }
        val platformEntity = existingPlatform
        val platformId = platformEntity.id
        // Check uri-name mapping: has this URI been registered before?
        val existingMeta = indexRepository.getMetadata(platformId) as? PlatformMetadata
        val uriDataMap = PlatformUriDataHelper.decode(existingMeta?.uriDataJson)
        // The key is the scanned root's URI, not the folder's own, so one name is kept per root
        // and platform. A second folder under the same root with another name replaces the stored
        // name on Register.
        val isExistingDir = uriDataMap[uri] == dirName
        val shortcutId = ShortcutId.of(platformId)
        // A new or renamed folder gets Register, and its id is tracked. A known folder gets Rescan
        // if adding the id returns true, otherwise Skip. With set semantics, a known platform
        // reached twice in one scan is synced only the first time; Register does not consult the
        // add result, so it always proceeds.
        val action = when {
            !isExistingDir -> {
                scanSyncPlanner.items.add(shortcutId)
                FolderAction.Register
            }
            scanSyncPlanner.items.add(shortcutId) -> {
                FolderAction.Rescan
            }
            else -> {
                FolderAction.Skip
            }
        }

        // Skip ends here, before any write or sync.
        if (action == FolderAction.Skip) return

        if (action == FolderAction.Register) {
            // The URI-to-name map is stored as the platform's URI data, so the next scan sees this
            // folder as known.
            uriDataMap[uri] = dirName
            // The URI data is written before the sync below, so the folder stays recorded even if
            // that sync throws.
            val encoded = PlatformUriDataHelper.encode(uriDataMap)
            editService.setUriData(platformId, encoded)
        }
        // Runs for both Register and Rescan; only Register logs the games-added message
        // afterwards.
        indexRepository.syncPlatformRetroEntities(platformId, combineFiles)
        if (action == FolderAction.Register) {
            logs.add(TextMessage(
                stringResolver.format(platform.name, id = R.string.settings_platform_creator_games_added)
            ))
        }
    }
}

package com.k2.consolelauncher.shortcuts.data

import android.net.Uri
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.data.db.toRuntimeShortcutEntityTable
import com.k2.consolelauncher.shortcuts.domain.PlatformMetadata
import com.k2.consolelauncher.shortcuts.domain.PlatformUriDataHelper
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The platform folder members of [ShortcutIndexRepository] that the Steam library store, the
 * ROM library gateway and the platform creator call. A platform's folders are the tree URIs of its metadata's URI data,
 * each mapped to its sub-directory.
 */

/** The platform shortcut named [platformName] and its folders; null when there is no such platform. */
suspend fun ShortcutIndexRepository.platformUriData(platformName: String): Pair<ShortcutId, Map<Uri, String>>? {
    val platform = getRuntimePlatformByShortName(platformName) ?: return null
    val metadata = getMetadata(platform.id) as? PlatformMetadata
    return ShortcutId.of(platform.id) to PlatformUriDataHelper.decode(metadata?.uriDataJson)
}

/** Whether the platform shortcut [platformId] has any folder. */
suspend fun ShortcutIndexRepository.platformHasFolders(platformId: String): Boolean {
    val metadata = getMetadata(platformId) as? PlatformMetadata
    return PlatformUriDataHelper.decode(metadata?.uriDataJson).isNotEmpty()
}

/** Writes [rows] as runtime rows, replacing rows with the same id. */
suspend fun ShortcutIndexRepository.upsertRetroRows(rows: List<RetroEntity>) {
    withContext(Dispatchers.IO) {
        rows.forEach { row -> row.toRuntimeShortcutEntityTable()?.let { dao.upsertRuntimeEntity(it) } }
    }
    databaseBackupManager.requestFlush()
}

/**
 * Adds [uri] (with [subdirs]) to the folders of the platform [platformName], then scans that
 * folder and stores the games found in it. Nothing happens when the platform does not exist.
 */
suspend fun ShortcutIndexRepository.addGamesFromUri(
    platformName: String,
    uri: Uri,
    subdirs: String,
    combineRomFiles: Boolean,
) {
    val platform = getRuntimePlatformByShortName(platformName) ?: return
    metadataStore.saveMetadata(platform.id) { current ->
        (current as? PlatformMetadata)?.let {
            val folders = PlatformUriDataHelper.decode(it.uriDataJson).apply { put(uri, subdirs) }
            it.copy(uriDataJson = PlatformUriDataHelper.encode(folders))
        } ?: current
    }
    val games = platformGameScanner.scanRetroEntities(
        platform = platform.id,
        platformId = platformName,
        directoryMap = mapOf(uri to subdirs),
        covered = emptySet(),
    )
    upsertRetroRows(games)
    retroCache.addToCache(platform.id, games, hasCover = combineRomFiles, ignoredEntityNames = emptyList())
}

/**
 * Scans every folder of the platform shortcut [platformId] and stores the games found there as
 * its runtime rows and its cached games. A complete scan replaces the platform's cached games; an
 * incomplete one (a folder that could not be read) only adds to them.
 */
suspend fun ShortcutIndexRepository.syncPlatformRetroEntities(platformId: String, combineGameFiles: Boolean) {
    val platform = getEntity(platformId) as? PlatformEntity ?: return
    val metadata = getMetadata(platform.id) as? PlatformMetadata
    val scan = platformGameScanner.scanRetroFrom(
        platform = platform.id,
        platformId = platform.shortName,
        directoryMap = PlatformUriDataHelper.decode(metadata?.uriDataJson),
        rootPath = "",
        covered = emptySet(),
        loadAll = false,
    )
    upsertRetroRows(scan.entities)
    if (scan.complete) {
        retroCache.updatePlatformInCache(platform.id, scan.entities, combineGameFiles, scan.ignoredRenames)
    } else {
        retroCache.addToCache(platform.id, scan.entities, combineGameFiles, scan.ignoredRenames)
    }
}

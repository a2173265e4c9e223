package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.data.HomeShortcutsRepository
import com.k2.consolelauncher.core.domain.games.GameTitleKey
import com.k2.consolelauncher.core.domain.games.MergedGame
import com.k2.consolelauncher.core.model.PlatformShortName
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDao
import com.k2.consolelauncher.shortcuts.data.db.toRuntimeShortcutEntityTable
import com.k2.consolelauncher.shortcuts.domain.FolderEntity
import com.k2.consolelauncher.shortcuts.domain.RemoteExtras
import com.k2.consolelauncher.shortcuts.domain.RemoteGameStore
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.isRemoteFolder
import com.k2.consolelauncher.shortcuts.domain.remotePlatformId
import com.k2.consolelauncher.shortcuts.domain.withCommonMetadata

/**
 * Room-backed [RemoteGameStore] that keeps remote games in one folder per platform.
 */
class RoomRemoteGameStore(
    private val shortcutDao: ShortcutDao,
    private val shortcutMetadataStore: ShortcutMetadataStore,
    private val homeShortcutsRepository: HomeShortcutsRepository,
    private val retroTitleKeys: RetroTitleKeys,
    private val ensurePlatform: suspend (PlatformShortName) -> Unit,
) : RemoteGameStore {

    override suspend fun all(): List<MergedGame> {
        val games = mutableListOf<MergedGame>()
        for (folder in platformFolders()) {
            val platform = folder.second
            val platformGames = shortcutDao.getRetroCacheByPlatform(folder.first.value)
                .filter { it.id.startsWith("remote_") }
                .mapNotNull {
                    val metadata = shortcutMetadataStore.getMetadata(it.id).commonMetadata
                    val offers = RemoteExtras.parseOffers(metadata.extras)
                    // A game with no parseable offers is skipped rather than listed with nothing
                    // to play.
                    if (offers.isEmpty()) return@mapNotNull null
                    // A title override wins; a row with no name becomes an empty title, so normKey
                    // is built from an empty string.
                    val title = metadata.titleOverride ?: it.name.orEmpty()
                    MergedGame(
                        id = it.id,
                        platform = platform,
                        title = title,
                        titleKey = GameTitleKey.normalize(title),
                        offers = offers,
                    )
                }
            games.addAll(platformGames)
        }
        return games
    }

    override suspend fun replaceAll(games: List<MergedGame>) {
        for (game in games) {
            // Every game is checked before anything is written, so one bad id or blank platform
            // aborts the call with the store untouched.
            if (!game.id.startsWith("remote_") ||
                game.platform.isBlank()
            ) {
                throw IllegalArgumentException("A game is outside the remote id space")
            }
        }
        // Legacy folders go first, before existingFolders is read, so the final sweep only sees
        // folders named by the per-platform scheme and a legacy folder never collides with a new
        // platform folder.
        removeLegacyFolders()
        val byPlatform = games.groupBy { it.platform }
        val existingFolders = platformFolders()
        for ((platform, platformGames) in byPlatform) {
            // The platform must exist before its folder and games are written.
            ensurePlatform(PlatformShortName.of(platform))
            // For example, platform "snes" maps to folder "folder_remote_platform_snes".
            val folderId = "folder_remote_platform_$platform"
            shortcutDao.upsertRuntimeEntity(
                FolderEntity(id = folderId)
                    .toRuntimeShortcutEntityTable()!!,
            )
            for (game in platformGames) {
                shortcutMetadataStore.saveMetadata(game.id) { meta ->
                    meta.withCommonMetadata(
                        meta.commonMetadata.copy(
                            extras = RemoteExtras.serialize(game.offers),
                        ),
                    )
                }
            }
            // Rows start with no cover; covers are left for the DAO's keyed replace to handle.
            val children = platformGames.map { game ->
                RetroEntity(
                    id = game.id,
                    platformId = folderId,
                    name = game.title,
                    files = emptyList(),
                ).toRuntimeShortcutEntityTable()!!
            }
            // Metadata of rows that drop out of this platform is removed before the rows are
            // replaced; once replaced, those ids could no longer be found under the folder.
            val existing = shortcutDao.getRetroRowidsByPlatform(folderId)
            for (row in existing) {
                if (row.value.startsWith("remote_") &&
                    platformGames.none { it.id == row.value }
                ) {
                    shortcutMetadataStore.removeMetadata(row.value)
                }
            }
            // Children are replaced as a whole set, so a game missing from platformGames loses its
            // row here. Their title keys are left empty for TitleKeyMaintainer to build.
            shortcutDao.replaceRetroByPlatform(folderId, children)
        }
        // A platform with no remote games left loses its folder and the folder's metadata
        for (folder in existingFolders) {
            if (folder.second !in byPlatform) {
                // scrubHome is false here, so a home slot pointing at this folder is left as it
                // is; legacy drops scrub it.
                dropFolder(folder.first.value, scrubHome = false)
            }
        }
    }

    private suspend fun dropFolder(folderId: String, scrubHome: Boolean) {
        // Guards against deleting a non-remote folder's children and metadata.
        if (!isRemoteFolder(folderId)) {
            throw IllegalArgumentException("Not a remote folder: $folderId")
        }
        val children = shortcutDao.getRetroRowidsByPlatform(folderId)
        for (row in children) {
            // Only ids in the remote_ space have their metadata removed; other rows keep theirs.
            if (row.value.startsWith("remote_")) {
                shortcutMetadataStore.removeMetadata(row.value)
            }
        }
        shortcutDao.deleteRetroByPlatform(folderId)
        shortcutMetadataStore.removeMetadata(folderId)
        if (scrubHome) {
            // A home tile pointing at the dropped folder is taken off Home.
            homeShortcutsRepository.removeFromHome(ShortcutId.of(folderId), null)
        }
    }

    /** Pairs every remote folder id with the platform it holds. */
    private suspend fun platformFolders(): List<Pair<ShortcutId, String>> =
        shortcutDao.getAllIds().mapNotNull { id ->
            remotePlatformId(id.value)?.let { Pair(ShortcutId.of(id.value), it) }
        }

    /** Drops remote folders that are not named after the per-platform scheme. */
    private suspend fun removeLegacyFolders() {
        shortcutDao.getAllIds()
            .map { it.value }
            .filter { isRemoteFolder(it) && !it.startsWith("folder_remote_platform_") }
            .forEach { dropFolder(it, scrubHome = true) }
    }
}

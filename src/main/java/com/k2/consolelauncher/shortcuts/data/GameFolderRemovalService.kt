package com.k2.consolelauncher.shortcuts.data

import android.net.Uri
import com.k2.consolelauncher.core.domain.FolderRemoval
import com.k2.consolelauncher.core.domain.LibraryGameFiles
import com.k2.consolelauncher.core.domain.pathOf
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.domain.PlatformMetadata
import com.k2.consolelauncher.shortcuts.domain.PlatformUriDataHelper
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutEditService

/**
 * Removes a scanned game folder ([FolderRemoval]) working from raw URIs, never a display name.
 *
 * - **Retro:** every game whose files all live under the folder is deleted from the index.
 * - **Platform entries:** the folder's binding is stripped from the entry's URI data.
 *
 * The folder path of each file URI is read via [pathOf].
 */
internal class GameFolderRemovalService(
    private val index: ShortcutIndexRepository,
    private val editService: ShortcutEditService,
    private val cleanup: ShortcutCleanupService,
) {
    /**
     * The retro games whose files all live under the folder, one entry per game.
     * A game with a file URI that has no readable path is never included.
     */
    suspend fun gamesLeaving(removed: Uri, scanned: List<Uri>): Set<ShortcutId> {
        val games = libraryGames()
        val removal = FolderRemoval.fromUris(removed = removed, remaining = scanned)
            ?: return emptySet()
        return games
            .filter { game ->
                val dirs = game.files.map { pathOf(it) ?: return@filter false }
                // all() is true on an empty list, so the isNotEmpty check keeps games with no
                // files from matching every folder.
                dirs.isNotEmpty() && dirs.all(removal::affects)
            }
            .map { ShortcutId.of(it.id) }
            .toSet()
    }

    /**
     * How many retro games sit under each of the given folders. A folder that yields
     * no removal counts zero.
     */
    suspend fun gameCounts(scanned: ArrayList<Uri>): Map<Uri, Int> {
        val gameDirs = libraryGames().map { game -> game.files.map { pathOf(it) } }
        return scanned.associateWith { uri ->
            val removal = FolderRemoval.fromUris(removed = uri, remaining = emptyList())
            when {
                // A folder URI that yields no removal counts zero instead of being left out of the
                // map, so every scanned URI gets a key.
                removal == null || gameDirs.isEmpty() -> 0
                else -> gameDirs.count { dirs ->
                    dirs.isNotEmpty() && dirs.all { it != null && removal.affects(it) }
                }
            }
        }
    }

    /**
     * Removes [removed]: the retro games under it, and its binding on every platform
     * entry. Returns the number of retro games removed.
     */
    suspend fun remove(removed: Uri, scanned: ArrayList<Uri>): Int {
        val removal = FolderRemoval.fromUris(removed = removed, remaining = scanned) ?: return 0
        // This recomputes the same removal inside gamesLeaving. Games leave the index before their
        // references are cleaned up.
        val leaving = gamesLeaving(removed, scanned)
        if (leaving.isNotEmpty()) {
            index.removeRetroGames(leaving)
            cleanup.removeEntityReferences(leaving)
        }
        // Platform bindings are stripped even when no retro game left, so a folder holding only
        // platform entries is still detached.
        index.currentPlatformEntities().forEach { entity ->
            dropFolder(ShortcutId.of(entity.id), removal)
        }
        return leaving.size
    }

    private suspend fun dropFolder(id: ShortcutId, removal: FolderRemoval) {
        val metadata = index.getMetadata(id.value) as? PlatformMetadata ?: return
        val decoded = PlatformUriDataHelper.decode(metadata.uriDataJson)
        // A binding whose URI pathOf cannot parse is kept: its folder cannot be known.
        val kept = decoded.filterKeys { uri ->
            val folder = pathOf(uri)
            folder == null || !removal.affects(folder)
        }
        // The edit service is written only when at least one binding was dropped, so unaffected
        // entries are left untouched.
        if (kept.size != decoded.size) {
            // Writes the remaining bindings back through the edit service.
            editService.setUriData(id.value, PlatformUriDataHelper.encode(kept))
        }
    }

    /** The library's retro games with their file URIs. */
    private suspend fun libraryGames(): List<LibraryGameFiles> =
        index.currentRetroEntities().filterIsInstance<RetroEntity>().map { game ->
            LibraryGameFiles(id = game.id, files = game.files.map { it.uri })
        }
}

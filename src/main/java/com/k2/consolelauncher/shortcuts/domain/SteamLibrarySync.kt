package com.k2.consolelauncher.shortcuts.domain

import android.net.Uri
import com.k2.consolelauncher.core.domain.OwnedGame
import com.k2.consolelauncher.core.domain.OwnedGamesResult
import com.k2.consolelauncher.core.domain.OwnedGamesSource
import java.util.concurrent.CancellationException

/**
 * Copies the signed-in Steam account's owned games into their own tile folder.
 *
 * Its collaborators are ports — Steam reached through [OwnedGamesSource], the folder reached
 * through [SteamLibraryStore].
 */
class SteamLibrarySync(
    private val source: OwnedGamesSource,
    private val store: SteamLibraryStore,
) {

    /** Brings the folder in line with the account's library and reports what happened to it. */
    suspend fun sync(): Outcome {
        val result = try {
            source.fetchGames()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops; the broad catch below would
            // otherwise turn it into a failed fetch.
            throw e
        } catch (e: Exception) {
            // Any other error while fetching counts as a failed fetch.
            OwnedGamesResult.Failed
        }
        return when (result) {
            // A failed fetch keeps the previous sync: the shortcuts stay as they were.
            OwnedGamesResult.Failed -> Outcome.Kept

            // Only a signed-out account clears the folder; a failed fetch never does.
            OwnedGamesResult.SignedOut -> {
                // Account is gone. Drop any previous sync; with nothing stored there is nothing
                // to remove.
                if (store.hasStoredEntries()) {
                    store.deleteAll()
                    // Removed is reported only when something was actually deleted, so callers can
                    // tell a real clear from a no-op.
                    Outcome.Removed
                } else {
                    Outcome.Kept
                }
            }

            is OwnedGamesResult.Success -> {
                // Each app is kept once.
                val games = result.games.distinctBy { it.appId }
                // Nothing came back, so the folder is left as it is.
                if (games.isEmpty()) {
                    // An empty library keeps the old tiles rather than wiping them, the same as a
                    // failed fetch.
                    Outcome.Kept
                } else {
                    val folderId = store.getOrCreateFolderId().value
                    // The count is taken after de-duplication, so two entries with one appId count
                    // as one game.
                    store.upsertEntries(folderId, games.map { it.toRetroEntity(folderId) })
                    Outcome.Synced(games.size)
                }
            }
        }
    }

    private fun OwnedGame.toRetroEntity(folderId: String): RetroEntity {
        // The tile launches the game through Steam's run-game deep link.
        val deepLink = "steam://rungameid/$appId"
        // The id comes from the deep link, so the same appId maps to the same tile id on every
        // sync and the upsert replaces it.
        return RetroEntity(
            id = deepLink.toRetroId(),
            platformId = folderId,
            name = name,
            files = listOf(
                RetroGameFile(Uri.parse(deepLink), "$appId.steam", false),
            ),
        )
    }

    companion object

    /** What a sync did to the Steam folder. */
    sealed interface Outcome {

        /** The folder was left as it was. */
        data object Kept : Outcome

        /** Every Steam shortcut was removed. */
        data object Removed : Outcome

        /** The folder was rewritten with [count] games. */
        data class Synced(val count: Int) : Outcome
    }
}

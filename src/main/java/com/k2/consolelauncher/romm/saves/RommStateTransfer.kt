package com.k2.consolelauncher.romm.saves

import com.k2.consolelauncher.romm.api.RommException
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Moves one game's save between the device and RomM. A failed transfer becomes a
 * [SaveSyncItem.Failed] for that game instead of escaping the sync, so one failing game never
 * aborts the others.
 */
internal class RommStateTransfer(
    private val remote: SaveSyncRemote,
    private val local: LocalSaves,
) {

    /**
     * Runs [block] for [game] and turns a [RommException] or [IOException] into
     * [SaveSyncItem.Failed] for that game. Cancellation is re-thrown.
     */
    suspend fun guarded(game: SyncedGame, block: suspend () -> SaveSyncItem): SaveSyncItem =
        try {
            block()
        } catch (ce: CancellationException) {
            throw ce // cancellation must propagate
        } catch (e: RommException) {
            SaveSyncItem.Failed(game, SkipReason.TransferFailed)
        } catch (e: IOException) {
            SaveSyncItem.Failed(game, SkipReason.TransferFailed)
        }

    /** Server → device. An existing local save is backed up first; a failed backup stops the write. */
    suspend fun download(remoteId: Int, save: LocalSave, game: SyncedGame): SaveSyncItem = guarded(game) {
        // The fetch runs before anything local is touched, so a failed fetch leaves the existing
        // save and its backup state unchanged.
        val bytes = remote.fetchSaveLinks(remoteId)
        val hadLocal = local.exists(save)
        if (hadLocal) {
            try {
                // The backup comes before the write so the old save survives being overwritten.
                local.backup(save)
            } catch (e: IOException) {
                // This returns from the guarded block, so download yields BackupFailed and the
                // write is skipped.
                return@guarded SaveSyncItem.Failed(game, SkipReason.BackupFailed)
            }
        }
        // An IOException here becomes TransferFailed even though the backup was already made.
        local.writeBytes(save, bytes)
        // backedUp records whether a save existed before this write.
        SaveSyncItem.Downloaded(game, backedUp = hadLocal)
    }

    /** Device → server: uploads [bytes] of [save] for [game]. */
    suspend fun upload(game: SyncedGame, save: LocalSave, bytes: ByteArray): SaveSyncItem = guarded(game) {
        remote.uploadSave(
            romId = game.romId,
            emulator = save.emulator,
            fileName = save.fileName,
            bytes = bytes,
        )
        // This is reached only when uploadSave returns without throwing.
        SaveSyncItem.Uploaded(game)
    }

}

package com.k2.consolelauncher.romm.saves

import com.k2.consolelauncher.romm.api.NegotiateRequest
import com.k2.consolelauncher.romm.api.RommException
import com.k2.consolelauncher.romm.api.SyncClientSave
import com.k2.consolelauncher.romm.api.SyncOperation
import java.io.IOException
import java.security.MessageDigest
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlin.coroutines.cancellation.CancellationException

/**
 * Syncs local game saves with RomM: [sync] negotiates per-game operations with the server and
 * applies uploads, downloads, deletions and conflicts; [resolve] settles a conflict by the user's
 * choice. Remote access ([SaveSyncRemote]), file access ([LocalSaves]) and recorded links
 * ([SaveLinks]) are injected.
 */
internal class RommSaveSync(
    private val remote: SaveSyncRemote,
    private val deviceId: String,
    private val localSaves: LocalSaves,
    private val links: SaveLinks,
    private val targets: SaveSyncTargets,
    /** Installed games to consider for sync. */
    private val games: suspend () -> List<SaveGame>,
    /** Canonical RomM rom_id for a game, or null if unresolvable. */
    private val romIdLookup: suspend (String) -> Int?,
    /** RomM save slot used for client saves and new uploads. */
    private val slot: String = "main",
) {
    class Entry(
        val game: SyncedGame,
        val save: LocalSave,
        /** Null when the local save file doesn't exist yet. */
        val bytes: ByteArray?,
    )

    /** Games without a local save location are skipped as [SkipReason.NoLocalSave], unreadable
     * saves as [SkipReason.Unreadable] and 0-byte saves as [SkipReason.ZeroByte]; none of them
     * reach the negotiate call. */
    suspend fun sync(): SaveSyncReport {
        val installed = games()

        val items = mutableListOf<SaveSyncItem>()
        val prepared = LinkedHashMap<Int, Entry>()

        for (game in installed) {
            if (targets.resolveTarget(game.platform, game.uri) != SaveSyncTarget.RomM) continue
            val romId = romIdLookup(game.uri) ?: continue
            val synced = SyncedGame(romId = romId, game = game)
            val save = localSaves.toLocalSave(synced)
            when {
                save == null -> items += SaveSyncItem.Skipped(synced, SkipReason.NoLocalSave)
                // A missing save file still goes into the negotiation by rom id only, so the
                // server can offer a download; it sends no client save entry.
                !localSaves.exists(save) -> prepared[romId] = Entry(synced, save, null)
                else -> {
                    val bytes = try {
                        localSaves.readBytes(save)
                    } catch (e: IOException) {
                        items += SaveSyncItem.Skipped(synced, SkipReason.Unreadable)
                        continue
                    }
                    if (bytes.isEmpty()) {
                        items += SaveSyncItem.Skipped(synced, SkipReason.ZeroByte)
                    } else {
                        prepared[romId] = Entry(synced, save, bytes)
                    }
                }
            }
        }

        if (prepared.isEmpty()) return SaveSyncReport(items)

        /**
         * Only saves with bytes are described to the server; the hash and size come from exactly
         * the bytes read above, so they match what a later upload sends.
         */
        val clientSaves = prepared.values.filter { it.bytes != null }.map { entry ->
            val save = entry.save
            val link = links.find(save.id)
            SyncClientSave(
                romId = entry.game.romId,
                fileName = link?.serverFileName ?: save.fileName,
                slot = slot,
                emulator = save.emulator,
                contentHash = md5Hex(entry.bytes!!),
                updatedAt = timeFormat.format(Instant.ofEpochMilli(localSaves.lastModified(save)).atOffset(ZoneOffset.UTC)),
                fileSizeBytes = entry.bytes.size.toLong(),
            )
        }

        val response = try {
            remote.negotiate(NegotiateRequest(deviceId, clientSaves, prepared.keys.toList()))
        } catch (e: RommException) {
            // No negotiate response → no session/operations to drive anything; every negotiated
            // item is a failure for this cycle and nothing was written.
            for (entry in prepared.values) items += SaveSyncItem.Failed(entry.game, SkipReason.TransferFailed)
            return SaveSyncReport(items)
        }

        var uploaded = 0
        var failed = 0
        for (operation in response.operations) {
            // Operations for rom ids that were not sent are ignored, so the server cannot drive
            // changes to games outside this cycle.
            val entry = prepared[operation.romId] ?: continue
            val item = try {
                applyOperation(operation, entry, response.sessionId)
            } catch (e: CancellationException) {
                throw e
            } catch (e: RommException) {
                SaveSyncItem.Failed(entry.game, SkipReason.TransferFailed)
            } catch (e: IOException) {
                SaveSyncItem.Failed(entry.game, SkipReason.TransferFailed)
            }
            items += item
            when (item) {
                is SaveSyncItem.Uploaded, is SaveSyncItem.Downloaded, is SaveSyncItem.Removed -> uploaded++
                is SaveSyncItem.Failed -> failed++
                else -> {}
            }
        }

        try {
            // The session is closed even when every operation failed; the counts let the server
            // record the outcome, and the applied total counts downloads and removals as well as
            // uploads.
            remote.deleteSave(response.sessionId, uploaded = uploaded, failed = failed)
        } catch (e: Throwable) {
            // Closing the session is best-effort; the report stands either way.
        }
        return SaveSyncReport(items, response.sessionId)
    }

    private suspend fun applyOperation(
        operation: SyncOperation,
        entry: Entry,
        sessionId: Int,
    ): SaveSyncItem {
        val game = entry.game
        val save = entry.save
        return when (operation.action) {
            "upload" -> upload(operation, entry)
            "no_op" -> {
                recordLink(entry, operation)
                SaveSyncItem.Unchanged(game)
            }
            "download" -> {
                val saveId = operation.saveId ?: return SaveSyncItem.Skipped(game, SkipReason.NoLink)
                val bytes = entry.bytes
                // A download of content identical to the local file is treated as unchanged, which
                // avoids a needless backup and rewrite.
                if (bytes != null && operation.serverContentHash == md5Hex(bytes)) {
                    // Same content already present — just re-assert the link, no backup/write.
                    recordLink(entry, operation)
                    SaveSyncItem.Unchanged(game)
                } else {
                    pull(game, save, saveId, operation.fileName ?: save.fileName, operation.serverContentHash, sessionId)
                }
            }
            "conflict" -> {
                val saveId = operation.saveId ?: return SaveSyncItem.Skipped(game, SkipReason.NoLink)
                SaveSyncItem.Conflict(
                    game = game, local = save, saveId = saveId,
                    serverFileName = operation.fileName ?: save.fileName,
                    serverUpdatedAt = operation.serverUpdatedAt,
                    serverContentHash = operation.serverContentHash,
                    sessionId = sessionId,
                )
            }
            "delete" -> {
                // Server deleted the save: only remove the local file when its recorded link
                // points at that same server save id; never touch an unlinked local save.
                val link = links.find(save.id)
                // All three checks must pass before deleting; a mismatched or missing id means the
                // local file may belong to a different server save.
                if (link == null || operation.saveId == null || link.saveId != operation.saveId) {
                    SaveSyncItem.Skipped(game, SkipReason.NoLink)
                } else if (!localSaves.exists(save)) {
                    // The file is already gone, so only the stale link is dropped.
                    links.remove(save.id)
                    SaveSyncItem.Skipped(game, SkipReason.NoLocalSave)
                } else {
                    try {
                        // A failed backup aborts before the delete, so a local save is never
                        // removed without a copy.
                        localSaves.backup(save)
                    } catch (e: IOException) {
                        return SaveSyncItem.Failed(game, SkipReason.BackupFailed)
                    }
                    // The link is removed only after the delete, so a failed delete leaves the
                    // link in place for the next cycle.
                    localSaves.delete(save)
                    links.remove(save.id)
                    SaveSyncItem.Removed(game)
                }
            }
            else -> SaveSyncItem.Skipped(game, SkipReason.UnknownAction)
        }
    }

    /** Record the link for a save the server already matches, only when none is recorded yet. */
    private fun recordLink(entry: Entry, operation: SyncOperation) {
        val save = entry.save
        val saveId = operation.saveId ?: return
        // An existing link is never overwritten here; only an upload or download replaces it.
        if (links.find(save.id) == null) {
            links.put(save.id, SaveLink(saveId = saveId, serverFileName = operation.fileName ?: save.fileName))
        }
    }

    private suspend fun upload(operation: SyncOperation, entry: Entry): SaveSyncItem {
        val game = entry.game
        val save = entry.save
        val bytes = entry.bytes ?: return SaveSyncItem.Skipped(game, SkipReason.NoLocalSave)
        val hash = md5Hex(bytes)
        // Server already has identical content — just record the link.
        if (hash == operation.serverContentHash) {
            recordLink(entry, operation)
            return SaveSyncItem.Unchanged(game)
        }
        // With a known server save id the upload updates that save in the session; otherwise it
        // creates a new one in the operation's slot, or the default slot.
        val asset = if (operation.saveId != null) {
            remote.uploadSaveInSession(operation.saveId, deviceId, hash, save.fileName, bytes)
        } else {
            remote.uploadSaveWithHash(entry.game.romId, save.emulator, operation.slot ?: slot, deviceId, hash, save.fileName, bytes)
        }
        // The link follows the asset the server returned, whose id and name may differ from the
        // local ones.
        links.put(save.id, SaveLink(saveId = asset.id, serverFileName = asset.fileName))
        return SaveSyncItem.Uploaded(game)
    }

    private suspend fun pull(
        game: SyncedGame,
        save: LocalSave,
        saveId: Int,
        fileName: String,
        checksum: String?,
        sessionId: Int?,
    ): SaveSyncItem {
        val bytes = remote.getSaveLink(saveId, deviceId, sessionId)
        // The checksum is verified before any backup or write, so a corrupt transfer leaves the
        // local file untouched.
        if (checksum != null && md5Hex(bytes) != checksum) {
            return SaveSyncItem.Failed(game, SkipReason.ChecksumMismatch)
        }
        val wasExisting = localSaves.exists(save)
        // Only an existing file is backed up; a failed backup aborts before the overwrite.
        if (wasExisting) {
            try {
                localSaves.backup(save)
            } catch (e: IOException) {
                return SaveSyncItem.Failed(game, SkipReason.BackupFailed)
            }
        }
        localSaves.writeBytes(save, bytes)
        links.put(save.id, SaveLink(saveId = saveId, serverFileName = fileName))
        return SaveSyncItem.Downloaded(game, backedUp = wasExisting)
    }

    /** Resolve a conflict by the user's choice of [keep]. Never deletes the server save. */
    suspend fun resolve(conflict: SaveSyncItem.Conflict, keep: Keep): SaveSyncItem {
        val game = conflict.game
        val save = conflict.local
        return try {
            when (keep) {
                Keep.ThisDevice -> {
                    // The conflict may be resolved later than it was detected, so the file is read
                    // again rather than reusing bytes from the sync pass.
                    val bytes = readNonEmpty(save) ?: return SaveSyncItem.Skipped(game, SkipReason.Unreadable)
                    val asset = remote.uploadSaveInSession(conflict.saveId, deviceId, md5Hex(bytes), save.fileName, bytes)
                    links.put(save.id, SaveLink(saveId = asset.id, serverFileName = asset.fileName))
                    SaveSyncItem.Uploaded(game)
                }
                Keep.RomM -> pull(game, save, conflict.saveId, conflict.serverFileName, conflict.serverContentHash, conflict.sessionId)
                Keep.Both -> {
                    // Upload the local copy as a separate server-side save, THEN overwrite
                    // locally with the server's copy.
                    val bytes = readNonEmpty(save) ?: return SaveSyncItem.Skipped(game, SkipReason.Unreadable)
                    // The slot is passed as null so this copy does not replace the conflicting
                    // server save; if this upload throws, the pull never runs and the local file
                    // stays untouched.
                    remote.uploadSaveWithHash(game.romId, save.emulator, null, deviceId, md5Hex(bytes), save.fileName, bytes)
                    pull(game, save, conflict.saveId, conflict.serverFileName, conflict.serverContentHash, conflict.sessionId)
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: RommException) {
            SaveSyncItem.Failed(game, SkipReason.TransferFailed)
        } catch (e: IOException) {
            SaveSyncItem.Failed(game, SkipReason.TransferFailed)
        }
    }

    private fun readNonEmpty(save: LocalSave): ByteArray? = try {
        // An empty file is treated like an unreadable one, so a 0-byte save is never uploaded.
        localSaves.readBytes(save).takeIf { it.isNotEmpty() }
    } catch (e: IOException) {
        null
    }

    private companion object {
        /** ISO-8601 timestamp for a client save's `updated_at`; `xxx` renders the offset as "+HH:MM". */
        val timeFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx")

        /** Lowercase hex MD5 of [bytes]. */
        fun md5Hex(bytes: ByteArray): String =
            MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }
    }
}

/*
 * Converts MixFolder's raw ledger text to MixLedgerData and back through private JSON classes.
 * load returns null when reading throws an IO or security error. It returns an empty ledger when
 * the text is missing, blank or undecodable, quarantining undecodable text first, and the decoded
 * maps otherwise. save reports false on any write failure.
 */
package com.k2.consolelauncher.shortcuts.domain.mix

import java.io.IOException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/** [LedgerStore] over `.generated.json` in the [MixFolder] of each path. */
class FolderLedgerStore(private val folderFor: (String) -> MixFolder) : LedgerStore {
    /**
     * Unknown keys are skipped, so extra fields do not make a ledger undecodable.
     */
    private val json = Json { ignoreUnknownKeys = true }

    override fun load(path: String): MixLedgerData? {
        val folder = folderFor(path)
        val encoded =
            try {
                folder.readLedger()
            } catch (_: IOException) {
                return null // unreadable is not an empty ledger
            } catch (_: SecurityException) {
                return null
            }
        if (encoded == null) return MixLedgerData()
        if (encoded.isBlank()) return MixLedgerData()
        return try {
            // Absent generated or failed keys default to empty maps, but an entry missing any
            // field fails the whole decode.
            val file = json.decodeFromString<LedgerJson>(encoded)
            MixLedgerData(
                generated =
                    file.generated.mapValues { (_, entry) ->
                        MixLedgerEntry(entry.fingerprint, entry.size, entry.lastModified)
                    },
                failed = file.failed,
            )
        } catch (_: SerializationException) {
            // After quarantine, a later load finds no ledger and starts empty instead of failing
            // to decode again.
            folder.quarantine()
            MixLedgerData()
        } catch (_: IllegalArgumentException) {
            folder.quarantine()
            MixLedgerData()
        }
    }

    override fun save(path: String, data: MixLedgerData): Boolean {
        val file = LedgerJson(
            generated = data.generated.mapValues { (_, entry) ->
                EntryJson(entry.fingerprint, entry.size, entry.lastModified)
            },
            failed = data.failed,
        )
        return try {
            // Write and security errors become false, the same result as writeLedger's own
            // failure.
            folderFor(path).writeLedger(json.encodeToString(file))
        } catch (_: IOException) {
            false
        } catch (_: SecurityException) {
            false
        }
    }

    @Serializable
    private class LedgerJson(
        val generated: Map<String, EntryJson> = emptyMap(),
        val failed: Map<String, String> = emptyMap(),
    )

    @Serializable
    private class EntryJson(val fingerprint: String, val size: Long, val lastModified: Long)
}

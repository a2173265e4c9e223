package com.k2.consolelauncher.scraper.domain

import android.content.Context
import android.net.Uri
import android.util.Log
import com.k2.consolelauncher.core.data.ByteArrayAction
import com.k2.consolelauncher.core.domain.json
import com.k2.consolelauncher.shortcuts.data.ShortcutMetadataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Computes and caches ROM file hashes (CRC32, MD5, SHA-1) for scraper lookups.
 *
 * Hashes are computed on a background thread and persisted as a JSON string in the
 * shortcut's metadata extras under the key [HASH_KEY], so they are not recomputed
 * once saved.
 *
 * @param metadataStore Persistent store used to save and retrieve cached hashes per shortcut.
 */
class RomHashComputer(
    private val metadataStore: ShortcutMetadataStore
) {
    /**
     * Returns cached [RomHashes] for [entityId] if already computed, otherwise computes
     * them from the file and saves them to the metadata.
     *
     * The first call may take a while on large files.
     *
     * @param context Required to open a stream to the file via [ContentResolver].
     * @param uri Content URI pointing to the ROM file.
     * @param entityId The entity identifier whose metadata holds the cached hashes.
     * @return [RomHashes] with CRC32, MD5, and SHA-1, or null if file I/O fails.
     */
    suspend fun getOrComputeHashes(context: Context, uri: Uri, entityId: String): RomHashes? {
        val metadataRef = metadataStore.getMetadata(entityId)

        val existingJson = metadataRef.data.extras[HASH_KEY] as String?
        val cached = existingJson?.let {
            // Cached JSON that fails to decode is treated as absent, so the hashes are recomputed
            // and saved again instead of the call failing.
            try { json.decodeFromString<RomHashes>(it) } catch (_: Exception) { null }
        }
        if (cached != null) {
            Log.d(TAG, "ROM hashes loaded from metadata for ${uri.lastPathSegment}")
            return cached
        }

        // Compute on IO thread — this is the only slow path
        val result = withContext(Dispatchers.IO) {
            val name = uri.lastPathSegment ?: "unknown"
            val startTime = System.currentTimeMillis()
            try {
                val crc32 = java.util.zip.CRC32()
                val md5 = java.security.MessageDigest.getInstance("MD5")
                val sha1 = java.security.MessageDigest.getInstance("SHA-1")

                // If the resolver gives no stream, the block yields null and nothing is persisted,
                // so a later call tries again.
                val inputStream = context.contentResolver.openInputStream(uri) ?: return@withContext null
                // The file is read only once, and each chunk feeds all three digests. This matters
                // for large ROMs.
                inputStream.use { stream ->
                    val buffer = ByteArray(8192)
                    var bytesRead: Int
                    var totalBytes = 0L

                    while (true) {
                        bytesRead = stream.read(buffer)
                        // An empty file leaves the loop at once. It still yields the digests of
                        // empty input, with a size of 0.
                        if (bytesRead == -1) break

                        crc32.update(buffer, 0, bytesRead)
                        md5.update(buffer, 0, bytesRead)
                        sha1.update(buffer, 0, bytesRead)

                        totalBytes += bytesRead
                    }

                    val elapsedMs = System.currentTimeMillis() - startTime

                    // CRC32.value is an unsigned 32-bit number held in a Long, and toString(16)
                    // drops leading zeros, so it is padded to 8 characters. For example,
                    // 0x00ab12cd becomes "ab12cd" and then "00ab12cd". Each digest byte becomes
                    // two hex characters, giving 32 characters for MD5 and 40 for SHA-1.
                    val hashes = RomHashes(
                        md5 = md5.digest().joinToString("") { "%02x".format(it) },
                        sha1 = sha1.digest().joinToString("") { "%02x".format(it) },
                        crc32 = crc32.value.toString(16).padStart(8, '0'),
                        fileSizeBytes = totalBytes
                    )

                    // The size uses integer division, so files under 1 MB log as 0MB.
                    Log.d(TAG, "Computed ROM hashes for $name in ${elapsedMs}ms (${totalBytes / 1024 / 1024}MB)")
                    hashes
                }
            } catch (e: Exception) {
                // Any failure, including a read error partway through, returns null, and no
                // partial hashes are stored.
                Log.e(TAG, "Failed to compute hashes for ROM: $name", e)
                null
            }
        } ?: return null

        // Persist the hashes into the shortcut's metadata extras
        val action = ByteArrayAction(result, 7)
        // Metadata is written only after a full successful pass.
        metadataStore.updateMetadata(entityId, action)
        Log.d(TAG, "Saved ROM hashes to metadata for entity $entityId")

        return result
    }

    /**
     * Computes only the CRC32 checksum of the given file.
     *
     * Provided as a lighter-weight alternative to [getOrComputeHashes] for callers
     * that only need the CRC32. Does not persist to metadata.
     *
     * @param context Required to open a stream via [ContentResolver].
     * @param uri Content URI of the ROM file.
     * @return Lowercase hex CRC32 string, or null on I/O failure.
     */
    suspend fun computeCrc32(context: Context, uri: Uri): String? = withContext(Dispatchers.IO) {
        try {
            // A null stream skips the use block, so the function returns null without logging.
            context.contentResolver.openInputStream(uri)?.use { inputStream ->
                val crc32 = java.util.zip.CRC32()
                val buffer = ByteArray(8192)
                var bytesRead: Int
                while (true) {
                    bytesRead = inputStream.read(buffer)
                    if (bytesRead == -1) break
                    crc32.update(buffer, 0, bytesRead)
                }
                // This uses the same padded lowercase format as the crc32 field of RomHashes, so
                // the two results compare as strings.
                crc32.value.toString(16).padStart(8, '0')
            }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to compute CRC32 for ROM", e)
            null
        }
    }

    companion object {
        private const val TAG = "RomHashComputer"
        private const val HASH_KEY = "romHashes"
    }
}

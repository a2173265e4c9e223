/*
 * Computes a ROM's MD5, SHA-1, CRC32 and RA hash as a RomHashes record and caches it in the
 * shortcut metadata. computeHashNamed first reads the record saved under the entity name through
 * cachedHashes. It reuses that record when the file's current size and modification time match it,
 * or when they cannot be read. Otherwise it streams the file once through computeHash and saves
 * the new record back to the store. computeCrc32 repeats the same pass for the CRC32 alone.
 */
package com.k2.consolelauncher.shortcuts.domain

import android.content.Context
import android.net.Uri
import com.k2.consolelauncher.core.domain.sharedLazy
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.scraper.domain.RomHashProvider
import com.k2.consolelauncher.scraper.domain.RomHashes
import com.k2.consolelauncher.shortcuts.data.ShortcutMetadataStore
import com.k2.consolelauncher.shortcuts.domain.ids.RaHasher
import com.k2.consolelauncher.shortcuts.domain.ids.RomFileStat
import java.security.MessageDigest
import java.util.zip.CRC32
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.k2.consolelauncher.shortcuts.data.ContentRomFileStat
import com.k2.consolelauncher.core.model.LogCategory
/**
 * [RomHashProvider] that computes ROM hashes (MD5, SHA-1, CRC32 and RA hash) and caches them in
 * the shortcut metadata, recomputing them when the file's size or modification time changes.
 */
class RomHashComputer(
    private val metadataStore: ShortcutMetadataStore,
    private val romFileStat: RomFileStat = ContentRomFileStat(),
) : RomHashProvider {
    /**
     * Returns null both when no romHashes extra is stored and when the stored text fails to
     * decode, so a corrupt entry is treated as missing and gets recomputed.
     */
    override suspend fun cachedHashes(entityName: String): RomHashes? {
        val cached = metadataStore.getMetadata(entityName).commonMetadata.extras[
            "romHashes"
        ] ?: return null
        return try {
            sharedLazy.decodeFromString(RomHashes.serializer(), cached)
        } catch (_: Exception) { null }
    }

    /**
     * A null stat means the file cannot be checked, so any cached record is trusted; a mismatch in
     * either size or modified time forces a full recompute.
     */
    override suspend fun computeHashNamed(context: Context, romUri: Uri?, rawGameName: String): RomHashes? {
        val uri = romUri ?: return null
        val entityName = rawGameName
        val existing = cachedHashes(entityName)
        val currentStat = romFileStat.stat(context, uri)
        if (existing != null &&
            (currentStat == null ||
                (existing.modified == currentStat.modified && existing.size == currentStat.size))) {
            ClLog.debug(LogCategory.Storage, TAG, "ROM hashes loaded from metadata for ${uri.lastPathSegment}")
            return existing
        }

        // If computing fails, the stale record, or null, is returned and nothing is saved.
        val hashes = computeHash(context, uri) ?: return existing
        metadataStore.saveMetadata(entityName) {
            it.withExtra("romHashes", sharedLazy.encodeToString(RomHashes.serializer(), hashes))
        }
        ClLog.debug(LogCategory.Storage, TAG, "Saved ROM hashes to metadata for entity $entityName")
        return hashes
    }

    /**
     * Returns null for a null URI, when the stream cannot be opened, or on any exception; all
     * hashing runs on the IO dispatcher.
     */
    override suspend fun computeHash(context: Context, romUri: Uri?): RomHashes? = withContext(Dispatchers.IO) {
        val uri = romUri ?: return@withContext null
        val startTime = System.currentTimeMillis()
        val fileName = uri.lastPathSegment ?: "unknown"
        // Stamp for the staleness check.
        val stat = romFileStat.stat(context, uri)

        try {
            val md5Digest = MessageDigest.getInstance("MD5")
            val sha1Digest = MessageDigest.getInstance("SHA-1")
            val crc32Digest = CRC32()
            // An unknown size is passed as -1; the hasher may be null, and then raHash stays null.
            val raHasher = RaHasher.create(stat?.size ?: -1L, fileName)

            // Null when the stream cannot be opened.
            context.contentResolver.openInputStream(uri)?.use { inputStream ->
                val buffer = ByteArray(65536) // 64KB buffer
                var bytesRead: Int
                var totalBytes = 0L

                // read may fill only part of the buffer, so each hasher gets exactly the first
                // bytesRead bytes; a result of -1 ends the loop.
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    md5Digest.update(buffer, 0, bytesRead)
                    sha1Digest.update(buffer, 0, bytesRead)
                    crc32Digest.update(buffer, 0, bytesRead)
                    raHasher?.update(bytesRead, buffer)
                    totalBytes += bytesRead
                }

                val duration = System.currentTimeMillis() - startTime
                // size comes from the bytes actually read, not from the stat. Each digest byte
                // becomes two lowercase hex digits, giving 32 characters for MD5 and 40 for SHA-1.
                // The CRC is padded because toString(16) drops leading zeros, so 0x1a2b becomes
                // 00001a2b.
                val hashes = RomHashes(
                    md5 = md5Digest.digest().joinToString("") { "%02x".format(it) },
                    sha1 = sha1Digest.digest().joinToString("") { "%02x".format(it) },
                    crc = crc32Digest.value.toString(16).padStart(8, '0'),
                    size = totalBytes,
                    raHash = raHasher?.finish(),
                    modified = stat?.modified,
                )

                // The MB figure uses integer division, so 5,000,000 bytes logs as 4MB.
                ClLog.debug(LogCategory.Storage, TAG, "Computed ROM hashes for $fileName in ${duration}ms (${totalBytes / 1024 / 1024}MB)")
                hashes
            }
        } catch (e: Exception) {
            ClLog.error(LogCategory.Storage, TAG, "Failed to compute hashes for ROM: $fileName", e)
            null
        }
    }

    /**
     * Computes CRC32 checksum of a ROM file.
     *
     * @param context Android context for content resolver
     * @param uri URI of the ROM file
     * @return Hex string of CRC32 checksum (8 characters), or null if the file cannot be opened or on error
     */
    suspend fun computeCrc32(context: Context, uri: Uri): String? = withContext(Dispatchers.IO) {
        try {
            val crc32Digest = CRC32()

            context.contentResolver.openInputStream(uri)?.use { inputStream ->
                val buffer = ByteArray(65536) // 64KB buffer
                var bytesRead: Int

                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    crc32Digest.update(buffer, 0, bytesRead)
                }

                // Padded to eight hex digits as in computeHash, so both give the same CRC string
                // for the same bytes.
                crc32Digest.value.toString(16).padStart(8, '0')
            }
        } catch (e: Exception) {
            ClLog.error(LogCategory.Storage, TAG, "Failed to compute CRC32 for ROM", e)
            null
        }
    }

    private companion object {
        const val TAG = "RomHashComputer"
    }
}

package com.k2.consolelauncher.market

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * [MarketCache] backed by a single JSON file. Reads of a missing or damaged
 * file return null; writes go to a temp file that is then renamed over the
 * cache file.
 */
internal class FileMarketCache(private val file: File) : MarketCache {

    /**
     * Unknown keys are skipped, so a file with fields this class lacks still decodes.
     */
    private val json = Json { ignoreUnknownKeys = true }

    override suspend fun load(): MarketSnapshot? = withContext(Dispatchers.IO) {
        // A missing, unreadable, or corrupt file reads as no snapshot.
        runCatching { json.decodeFromString<MarketSnapshot>(file.readText()) }.getOrNull()
    }

    override suspend fun store(snapshot: MarketSnapshot) = withContext(Dispatchers.IO) {
        file.parentFile?.mkdirs()
        // The temp file sits in the same directory, so the rename stays within one file system. If
        // parentFile is null, both files resolve against the working directory.
        val temp = File(file.parentFile, "${file.name}.tmp")
        temp.writeText(json.encodeToString(snapshot))
        // If the rename fails, drop the temp file and report the failure.
        if (!temp.renameTo(file)) {
            temp.delete()
            // check(false) always throws IllegalStateException with this message.
            check(false) { "Could not save the Market catalog to ${file.name}" }
        }
    }
}

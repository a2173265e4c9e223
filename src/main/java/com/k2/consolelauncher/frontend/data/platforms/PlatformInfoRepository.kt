/*
 * Loads platform descriptions as PlatformInfo by decoding JSON text with sharedLazy, either from
 * files the index repository reads or from a platform_overrides folder under the base directory.
 * Decoded index files are cached by file name in infoCache, and getAllPlatformInfo runs these
 * lookups concurrently. Override files are imported only after they decode, are listed by decoding
 * every file except index.json, and are deleted by matching platform id or name. readOverrides and
 * getDownloadedPlatformCount call loadIndex on the index repository before listing files.
 */
package com.k2.consolelauncher.frontend.data.platforms

import com.k2.consolelauncher.core.data.FileManager
import com.k2.consolelauncher.core.domain.createChildFile
import com.k2.consolelauncher.core.domain.sharedLazy
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.PlatformName
import com.k2.consolelauncher.core.model.PlatformShortName
import com.k2.consolelauncher.frontend.data.platforms.model.PlatformIndex
import com.k2.consolelauncher.frontend.data.platforms.model.PlatformInfo
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import io.github.vinceglb.filekit.PlatformFile
import com.k2.consolelauncher.core.model.LogCategory
import androidx.documentfile.provider.DocumentFile
import io.github.vinceglb.filekit.copyTo
import io.github.vinceglb.filekit.delete
import io.github.vinceglb.filekit.list
import io.github.vinceglb.filekit.name
import io.github.vinceglb.filekit.readString

class PlatformInfoRepository(
    private val indexRepository: PlatformIndexRepository,
    fileManager: FileManager
) {
    private val overridesDir = fileManager.resolveInBase("platform_overrides")

    /**
     * A concurrent map is needed because getAllPlatformInfo calls getPlatformInfoByFile from
     * parallel async coroutines; nothing in this class removes entries.
     */
    internal val infoCache = ConcurrentHashMap<String, PlatformInfo>()

    suspend fun getPlatformInfoByFile(fileName: String): PlatformInfo? {
        // A failed read or decode is never cached, so that file is retried on the next call.
        infoCache[fileName]?.let { return it }

        return try {
            val content = indexRepository.readPlatformJson(fileName)

            sharedLazy.decodeFromString<PlatformInfo>(content).also { info ->
                when (info.platform.uniqueId) {
                    // The extension adjustments run before the result is cached, so cached entries
                    // already carry them.
                    PlatformShortName("vita") -> info.replaceInExtensions("dpt", "psvita")
                    PlatformShortName("steam") -> info.replaceInExtensions("steamappid", "steam")
                }
            }.also { infoCache[fileName] = it }
        } catch (e: Exception) {
            // Any read or decode failure becomes null, which getAllPlatformInfo drops.
            e.printStackTrace()
            null
        }
    }

    internal suspend fun readOverrides(): List<Pair<PlatformFile, PlatformInfo>> {
        indexRepository.loadIndex()

        val result = mutableListOf<Pair<PlatformFile, PlatformInfo>>()

        for (file in overridesDir.list()) {
            // Blank files are skipped silently, and a file that fails to read or decode is logged
            // and skipped, so one bad file does not stop the rest.
            if (file.name == "index.json") continue
            try {
                val content = file.readString()
                if (content.isNotBlank()) {
                    sharedLazy.decodeFromString<PlatformInfo>(content).also { result += file to it }
                }
            } catch (e: Exception) {
                ClLog.debug(
                    LogCategory.Storage,
                    "PlatformInfoRepo",
                    "readOverrides: Error reading file: ${file.name}",
                    null
                )
                e.printStackTrace()
            }
        }
        return result
    }

    suspend fun importPlatformOverride(file: DocumentFile): Boolean {
        // The source is read twice, once to validate and once to copy; a file with no name is
        // rejected after it validates.
        if (!isValidPlatformFile(file)) return false

        val fileName = file.name ?: return false
        val target = createChildFile(fileName, "application/json", overridesDir)
        PlatformFile(file.uri).copyTo(target)
        return true
    }

    suspend fun isValidPlatformFile(file: DocumentFile): Boolean {
        val content = PlatformFile(file.uri).readString()

        return try {
            // The decoded value is discarded; only whether decoding throws matters. The read above
            // sits outside the try, so a read failure reaches the caller instead of returning
            // false.
            sharedLazy.decodeFromString<PlatformInfo>(content)
            true
        } catch (e: Exception) {
            false
        }
    }

    suspend fun getPlatformOverrides(): List<PlatformInfo> {
        return withContext(Dispatchers.IO) {
            readOverrides().map { it.second }
        }
    }

    suspend fun deletePlatformOverride(info: PlatformInfo) {
        withContext(Dispatchers.IO) {
            // Ids are compared when both are present, otherwise names: an override with a null id
            // and name X matches any info named X. Every match is deleted, so duplicates all go.
            readOverrides().filter {
                val uid = it.second.platform.uniqueId
                val other = info.platform.uniqueId

                if (uid != null && other != null) {
                    uid == other
                } else {
                    it.second.platform.name == info.platform.name
                }
            }.forEach {
                it.first.delete()
            }
        }
    }

    suspend fun getAllPlatformInfo(index: PlatformIndex): List<PlatformInfo> = coroutineScope {
        // One file name per platform name, in index order; a file may serve several platforms
        val fileNames: List<String> = index.platformList
            .associateBy({ it.platformName }, { it.filename })
            .values
            .toList()

        // Each distinct file is fetched once, even when several platforms share it.
        val infoByFile = fileNames.distinct().map { fileName ->
            async { fileName to getPlatformInfoByFile(fileName) }
        }.awaitAll().filterNot { it.second == null }.associate { it.first to it.second!! }

        // This maps over the undeduplicated list: for fileNames a, a, c the result is info(a),
        // info(a), info(c). Files that failed to load are left out.
        fileNames.mapNotNull { infoByFile[it] }
    }

    suspend fun getDownloadedPlatformCount(): Int {
        return withContext(Dispatchers.IO) {
            indexRepository.loadIndex()

            val infoFiles = indexRepository.platformDir.list()
                .filterNot { it.name == "index.json" }

            // Otherwise only files that decode are counted.
            if (infoFiles.isEmpty()) return@withContext 0

            infoFiles.count {
                try {
                    sharedLazy.decodeFromString<PlatformInfo>(it.readString())
                    true
                } catch (e: Exception) {
                    false
                }
            }
        }
    }
}

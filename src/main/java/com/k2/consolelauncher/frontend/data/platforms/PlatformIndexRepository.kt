package com.k2.consolelauncher.frontend.data.platforms

import android.content.Context
import com.k2.consolelauncher.core.data.FileManager
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.createChildFile
import com.k2.consolelauncher.core.domain.fetchUrl
import com.k2.consolelauncher.core.domain.findByName
import com.k2.consolelauncher.core.domain.sharedLazy
import com.k2.consolelauncher.frontend.data.platforms.model.PlatformIndex
import com.k2.consolelauncher.frontend.data.platforms.model.PlatformInfo
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.createDirectories
import io.github.vinceglb.filekit.readString
import io.github.vinceglb.filekit.writeString
import io.ktor.client.HttpClient
import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The platform index and the platform files it names. Downloaded files live in the private
 * platform_updates folder; the index is fetched from the address in the platform settings.
 */
class PlatformIndexRepository(
    private val context: Context,
    private val fileManager: FileManager,
    private val settingsRepository: SettingsRepository,
    httpClientProvider: () -> HttpClient,
) {
    private val httpClient: HttpClient by lazy(httpClientProvider)

    /** Where downloaded platform files and their index are kept. */
    val platformDir: PlatformFile = PlatformFile(fileManager.privateRoot, "platform_updates")

    private var migrated = false

    /**
     * The local index: the downloaded one, else the bundled one, else an empty index. Downloads
     * older builds kept among the overrides are moved to [platformDir] first.
     */
    suspend fun loadIndex(): PlatformIndex = withContext(Dispatchers.IO) {
        if (!migrated) {
            platformDir.createDirectories()
            PlatformUpdatesMigration(fileManager.resolveInBase("platform_overrides"), platformDir).run()
            migrated = true
        }
        val json = runCatching { platformDir.findByName(INDEX_FILENAME)?.readString() }.getOrNull()
            ?: runCatching { context.assets.open("$ASSET_FOLDER/$INDEX_FILENAME").use { it.readBytes().decodeToString() } }.getOrNull()
            ?: return@withContext PlatformIndex("", emptyList())
        sharedLazy.decodeFromString(PlatformIndex.serializer(), json)
    }

    /** The text of a platform file: the user's override, else the downloaded copy, else the bundled one. */
    suspend fun readPlatformJson(fileName: String): String = withContext(Dispatchers.IO) {
        fileManager.resolveInBase("platform_overrides").findByName(fileName)?.readString()
            ?: platformDir.findByName(fileName)?.readString()
            ?: context.assets.open("$ASSET_FOLDER/$fileName").use { it.readBytes().decodeToString() }
    }

    /** Fetches the index at the address the platform settings hold. */
    suspend fun fetchIndex(): PlatformIndex = withContext(Dispatchers.IO) {
        val url = settingsRepository.platformFlow.value.platformIndexUrl
        sharedLazy.decodeFromString(PlatformIndex.serializer(), fetchUrl(httpClient, url))
    }

    /**
     * Downloads the entries of [index] that [shouldDownload] accepts into [platformDir], then
     * stores [index] as the local index. A file that does not decode as a platform fails the
     * whole update before the index is replaced. Returns the downloaded entries.
     */
    suspend fun downloadPlatforms(
        index: PlatformIndex,
        shouldDownload: suspend (PlatformIndex.PlatformEntry) -> Boolean,
    ): List<PlatformIndex.PlatformEntry> = withContext(Dispatchers.IO) {
        platformDir.createDirectories()
        val indexUrl = settingsRepository.platformFlow.value.platformIndexUrl
        // baseUri may be relative; it is resolved against the index address.
        val base = URLBuilder(indexUrl).takeFrom(index.baseUri).buildString().let { if (it.endsWith("/")) it else "$it/" }
        val downloaded = mutableListOf<PlatformIndex.PlatformEntry>()
        for (entry in index.platformList) {
            if (!shouldDownload(entry)) continue
            val json = fetchUrl(httpClient, base + entry.filename)
            sharedLazy.decodeFromString(PlatformInfo.serializer(), json)
            write(entry.filename, json)
            downloaded += entry
        }
        write(INDEX_FILENAME, sharedLazy.encodeToString(PlatformIndex.serializer(), index))
        downloaded
    }

    private suspend fun write(fileName: String, content: String) {
        val target = platformDir.findByName(fileName) ?: createChildFile(fileName, "application/json", platformDir)
        target.writeString(content)
    }

    companion object {
        private const val INDEX_FILENAME = "index.json"
        private const val ASSET_FOLDER = "platforms"
    }
}

/*
 * Fetches the sounds endpoint from the themes index, downloads the pack index it points to, and
 * publishes the filtered, name-sorted packs through a StateFlow alongside loading and failure
 * flags. refreshCatalog reloads every time it is called, while refreshIfNeeded skips work after a
 * successful load and uses a mutex so concurrent callers share one load. toEntry rejects unusable
 * pack ids and prunes cue files before anything is published.
 */
package com.k2.consolelauncher.themes.data

import com.k2.consolelauncher.core.domain.sounds.SoundPackManifest
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.LogCategory
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.isSuccess
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Loads the sound pack catalog over HTTP from the sounds endpoint of the themes index.
 */
class SoundPackRepository(
    private val httpClient: HttpClient,
    private val themesIndex: ThemesIndexRepository,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    /**
     * Replaced whole on each successful load and left unchanged when a load fails.
     */
    private val packs = MutableStateFlow<List<SoundPackEntry>>(emptyList())
    val packsSettings: StateFlow<List<SoundPackEntry>> = packs.asStateFlow()

    val isLoadingSettings: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val loadingFailedSettings: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Searches only the published list, so it returns null before the first successful load and
     * for packs dropped by toEntry.
     */
    fun findPack(id: String): SoundPackEntry? = packs.value.firstOrNull { it.id == id }

    /**
     * Set only after the index parses and cleared on failure, so refreshIfNeeded will try again.
     */
    @Volatile
    private var catalogLoaded = false

    /** Base URL of the sound pack files; set by [refreshCatalog]. */
    @Volatile
    var soundBaseUrl: String = ""
        private set

    private val mutex = Mutex()

    suspend fun refreshCatalog() {
        isLoadingSettings.value = true
        try {
            withContext(ioDispatcher) {
                // This call sits outside runCatching, so an error here reaches the caller without
                // setting loadingFailedSettings.
                val endpoint = themesIndex.fetch().sounds
                runCatching {
                    val response = httpClient.get(endpoint.indexUrl)
                    check(response.status.isSuccess()) { "HTTP ${response.status} for ${endpoint.indexUrl}" }
                    val index: SoundPacksIndex = response.body()
                    soundBaseUrl = endpoint.baseUrl
                    // Sorting is case-insensitive, so Alpha comes before beta.
                    packs.value = index.packs
                        .mapNotNull(::toEntry)
                        .sortedBy { it.name.lowercase(Locale.ROOT) }
                    catalogLoaded = true
                    loadingFailedSettings.value = false
                    ClLog.debug(LogCategory.App, TAG, "refreshCatalog: ${packs.value.size} sound packs")
                }.onFailure { e ->
                    catalogLoaded = false
                    loadingFailedSettings.value = true
                    ClLog.warn(LogCategory.App, TAG,
                        "refreshCatalog: Failed to refresh the sound pack catalog", e)
                }
            }
        } finally {
            // Runs even when fetch throws, so the loading flag never stays on.
            isLoadingSettings.value = false
        }
    }

    suspend fun refreshIfNeeded() {
        // Unlocked fast path; the check is repeated under the mutex because another caller may
        // finish loading while this one waits.
        if (catalogLoaded) return
        mutex.withLock {
            if (!catalogLoaded) refreshCatalog()
        }
    }

    private fun toEntry(manifest: SoundPackManifest): SoundPackEntry? {
        // A null sanitized id, or one equal to default in any case such as DEFAULT, rejects the
        // whole pack.
        val id = manifest.id.sanitizeFileName()
            ?.takeUnless { it.equals("default", ignoreCase = true) }
        if (id == null) {
            ClLog.warn(LogCategory.App, TAG,
                "refreshCatalog: Skipping pack with unsafe id='${manifest.id}'")
            return null
        }
        // Keeps a cue only if sanitizing leaves its file name unchanged and its extension is
        // accepted after lowercasing, so click.OGG passes, while a name with no dot gets an empty
        // extension and is dropped.
        val cues = manifest.cues
            .filterValues { file ->
                file.sanitizeFileName() == file &&
                    file.substringAfterLast('.', "").lowercase(Locale.ROOT) in audioExtensions
            }
        return SoundPackEntry(
            id = id,
            name = manifest.name,
            cues = cues,
        )
    }
}

private const val TAG = "SoundPackRepository"

/** File extensions accepted for sound cue files. */
internal val audioExtensions = setOf("ogg", "wav", "mp3")

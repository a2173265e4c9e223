package com.k2.consolelauncher.frontend.data.platforms

import com.k2.consolelauncher.core.domain.ClPlatformDirectory
import com.k2.consolelauncher.core.domain.ClPlatformRef
import com.k2.consolelauncher.core.domain.PlatformNameLookup
import com.k2.consolelauncher.core.model.PlatformName
import com.k2.consolelauncher.core.model.PlatformShortName
import com.k2.consolelauncher.frontend.data.platforms.model.PlatformIndex
import com.k2.consolelauncher.frontend.data.platforms.model.PlatformInfo
import androidx.documentfile.provider.DocumentFile

/**
 * Owns the in-memory caches of platform data: the index, per-platform info, and
 * the name → short-name map. Most accessors require [initialize] to have run and
 * throw otherwise; [findInfo] returns null until then.
 */
class PlatformCache(
    private val indexRepository: PlatformIndexRepository,
    private val infoRepository: PlatformInfoRepository,
    val matcher: PlatformMatcher,
) : PlatformNameLookup, ClPlatformDirectory {

    /**
     * ClPlatformDirectory Implementation
     */
    override suspend fun fetchPlatforms(): List<ClPlatformRef> {
        // This call loads the caches on first use, so this accessor does not need a prior
        // initialize() like the others.
        initialize()
        // Only scraper sources that start with "LIBRETRO:" are kept, with the prefix removed and
        // the text trimmed.
        return infosByShortName.values.map { info ->
            val libretroNames = info.platform.scraperSourceList
                .filter { it.startsWith("LIBRETRO:") }
                .map { it.removePrefix("LIBRETRO:").trim() }

            ClPlatformRef(
                shortName = info.platform.shortname.value,
                name = info.platform.name.value,
                libretroNames = libretroNames
            )
        }
    }

    /**
     * PlatformNameLookup Implementation
     */
    override fun resolveName(name: String?): String? = findInfo(name ?: return null)?.platform?.name?.value

    /** Guards any cache read against the not-yet-initialized state. */
    fun ensureInitialized() {
        check(initialized) {
            "PlatformCache is not initialized. Call RetroPlatformRepository.initialize() before access."
        }
    }

    /**
     * Until initialize() runs, these hold empty placeholders, and readers are guarded by the
     * initialized flag.
     */
    var index = PlatformIndex("", emptyList())

    var infosByShortName = emptyMap<PlatformShortName, PlatformInfo>()
        private set
    var shortNamesByName = emptyMap<PlatformName, PlatformShortName>()
        private set

    var initialized = false
        private set

    /**
     * Loads the platform index and per-platform info and hands the platforms to the
     * matcher. Does nothing once initialized.
     */
    suspend fun initialize() {
        // Later calls return at once, so a reload has to go through invalidate(), not another
        // initialize().
        if (initialized) return

        index = indexRepository.loadIndex()

        val infos = infoRepository.getAllPlatformInfo(index)
        indexPlatforms(infos)
        // The matcher gets the list after indexPlatforms, so it matches the cache built from the
        // same load.
        matcher.updatePlatformInfo(infosByShortName.values.toList())

        // This is set only after every load succeeds, so a failed load leaves the cache
        // uninitialized and the next call retries it.
        initialized = true
    }

    /**
     * Clears the repository's info cache and reloads the per-platform info into the
     * caches and the matcher.
     */
    suspend fun invalidate() {
        ensureInitialized()

        // The repository cache is cleared first, since otherwise getAllPlatformInfo could return
        // the stale info again.
        infoRepository.infoCache.clear()

        val infos = infoRepository.getAllPlatformInfo(index)
        indexPlatforms(infos)
        matcher.updatePlatformInfo(infosByShortName.values.toList())
    }

    /** All cached platforms. Requires [initialize] to have completed. */
    fun listPlatforms(): List<PlatformInfo> {
        ensureInitialized()
        return infosByShortName.values.toList()
    }

    /** Looks up the platform info for a short name. */
    fun findInfo(name: String): PlatformInfo? {
        // Safe default: no info until the cache is ready, rather than crashing.
        if (!initialized) return null

        val shortName = PlatformShortName(name)
        return infosByShortName[shortName]
    }

    /** Imports a replacement overrides file and rebuilds the caches on success. */
    suspend fun importPlatformOverride(file: DocumentFile): Boolean {
        ensureInitialized()
        val imported = infoRepository.importPlatformOverride(file)
        // Caches are rebuilt only when the import reports success, and the result is passed back
        // unchanged.
        if (imported) invalidate()
        return imported
    }

    suspend fun deletePlatformOverride(info: PlatformInfo) {
        ensureInitialized()
        infoRepository.deletePlatformOverride(info)
        invalidate()
    }

    suspend fun getPlatformOverrides(): List<PlatformInfo> = infoRepository.getPlatformOverrides()

    suspend fun downloadedPlatformCount(): Int = infoRepository.getDownloadedPlatformCount()

    private fun indexPlatforms(list: List<PlatformInfo>) {
        // associateBy keeps the last entry when two platforms share a short name, so duplicates
        // collapse to one cached platform.
        infosByShortName = list.associateBy { it.platform.shortname }
        // Two platforms with the same display name collapse to one entry here, and the last one
        // wins.
        shortNamesByName = list.associate {
            it.platform.name to it.platform.shortname
        }
    }

    companion object
}

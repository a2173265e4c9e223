/*
 * Downloads a remote meta-theme index and turns it into theme pack groups, published through a
 * StateFlow, plus a concurrent map of variant details keyed by "packId/variantId". refreshIfNeeded
 * checks a volatile flag, takes a mutex and checks again, so only the first successful load
 * fetches. refreshCatalog runs loadCatalog on the IO dispatcher and keeps isLoading true while it
 * runs. loadCatalog gets its URLs from themesIndex, then builds variant details for format-1 packs
 * and store group entries for format-2 packs. Any failure except cancellation is logged and leaves
 * catalogLoaded false, so a later lazy call tries again; compareVersions orders dotted version
 * strings.
 */
package com.k2.consolelauncher.themes.data

import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.ThemeTokens
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.typeOf
import com.k2.consolelauncher.core.model.LogCategory
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.http.takeFrom
import io.ktor.util.reflect.TypeInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/**
 * Repository managing meta-theme catalog and state.
 *
 * Catalog is lazy-loaded on first access. Lazy loads are serialized by [refreshMutex].
 */
class MetaThemeRepository(
    private val httpClient: HttpClient,
    private val themesIndex: ThemesIndexRepository,
    private val readsFormat2: Boolean = false,
    /** Looks up the currently-installed version id for a pack. */
    private val installedVersion: (String) -> String? = { null },
) {
    // Holds the groups in index order and is replaced as a whole only after a full parse succeeds;
    // a failed load keeps the previous list.
    val packsState: MutableStateFlow<List<MetaThemePackGroup>> =
        MutableStateFlow(emptyList<MetaThemePackGroup>())
    val packs = packsState.asStateFlow()
    // Only format-1 variants get entries here, because store groups carry an empty variant list.
    internal val detailsById = ConcurrentHashMap<String, MetaThemePackDetail>()
    private val refreshMutex: Mutex = Mutex()
    private val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isLoading = loadingState.asStateFlow()
    private val loadFailed: MutableStateFlow<Boolean> = MutableStateFlow(false)
    // The fast-path check in refreshIfNeeded reads this flag outside the mutex, so it is volatile
    // to make a write from another thread visible.
    @Volatile
    private var catalogLoaded = false

    /**
     * Force refresh the catalog from the remote index.
     */
    suspend fun refreshCatalog() {
        // This stays true for the whole load, failures included, because the finally block is the
        // only place that clears it.
        loadingState.value = true
        try {
            withContext(Dispatchers.IO) {
                loadCatalog()
            }
        } finally {
            loadingState.value = false
        }
    }

    /**
     * Lazy-load: only fetches if catalog hasn't been loaded yet.
     */
    suspend fun refreshIfNeeded() {
        // This second check runs after the lock is acquired, because another caller may have
        // finished a load while this one waited; without it, waiting callers would each fetch
        // again.
        if (catalogLoaded) return
        refreshMutex.lock()
        try {
            if (catalogLoaded) return
            refreshCatalog()
        } finally {
            refreshMutex.unlock()
        }
    }

    private suspend fun loadCatalog() {
        // This call sits outside the try, so an exception from it reaches the caller instead of
        // setting loadFailed.
        val index = themesIndex.fetch()
        val baseUrls = index.metaThemes
        ClLog.debug(LogCategory.App, "MetaThemeRepository", "refreshCatalog: Fetching index from ${baseUrls.indexUrl}")
        try {
            val request = HttpRequestBuilder()
            request.url.takeFrom(baseUrls.indexUrl)
            request.method = HttpMethod.Get
            val response = HttpStatement(request, httpClient).execute()
            check(response.status.isSuccess()) { "HTTP ${response.status} for ${baseUrls.indexUrl}" }
            // If reflection cannot build the type, the TypeInfo gets only the class and a null
            // Kotlin type.
            val type = try {
                typeOf<MetaThemesIndex>()
            } catch (_: Throwable) {
                null
            }
            // A null body fails this cast, and the catch below records that as a failed load.
            val remoteIndex = response.call.bodyNullable(TypeInfo(MetaThemesIndex::class, type)) as MetaThemesIndex

            val baseUrl = baseUrls.baseUrl
            ClLog.debug(LogCategory.App, "MetaThemeRepository", "refreshCatalog: Found ${remoteIndex.packs.size} meta-themes")

            val groups = ArrayList<MetaThemePackGroup>()
            val details = LinkedHashMap<String, MetaThemePackDetail>()

            for (pack in remoteIndex.packs) {
                // Packs whose id sanitizeFileName rejects (returns null) are left out of the
                // catalog.
                val safePackId = sanitizeFileName(pack.id) ?: run {
                    ClLog.warn(LogCategory.App, "MetaThemeRepository", "refreshCatalog: Skipping meta-theme with unsafe id='${pack.id}'")
                    continue
                }
                // The base URL and id are joined with no separator added, so base "base/" and id
                // "neon" give "base/neon/".
                val packDir = "$baseUrl$safePackId/"
                // A pack that gives no format is read as format 1.
                val packFormat = pack.format ?: 1
                if (packFormat >= 2) {
                    // format:2 distributable pack — group entry only, read only when
                    // [readsFormat2] is set.
                    if (readsFormat2) {
                        // A null result, such as a manifest without a safe version, adds no group.
                        createPackGroup(this, pack, safePackId, packDir)?.let { groups += it }
                    }
                    continue
                }
                // For each field, the variant's value wins and the pack's value is the fallback,
                // e.g. a variant with no thumbnail uses the pack thumbnail, and a blank pack
                // thumbnail gives a null URL.
                val variants = pack.variants.map { (variantId, variantInfo) ->
                    val fullVariantId = "$safePackId/$variantId"
                    val varThumb = variantInfo.thumbnail ?: pack.thumbnail.takeIf { it.isNotBlank() }
                    val thumbUrl = varThumb?.let { "$packDir$it" }
                    MetaThemePackDetail(
                        packId = fullVariantId,
                        name = variantInfo.name,
                        description = pack.description,
                        thumbnailUrl = thumbUrl,
                        colors = variantInfo.colors ?: pack.colors,
                        homeScreen = variantInfo.homeScreen ?: pack.homeScreen,
                        wallpaperPack = variantInfo.wallpaperPack ?: pack.wallpaperPack,
                        iconPack = variantInfo.iconPack ?: pack.iconPack,
                        dockPack = variantInfo.dockPack ?: pack.dockPack,
                        uiPack = variantInfo.uiPack ?: pack.uiPack,
                        startupPack = variantInfo.startupPack ?: pack.startupPack,
                        screenSettings = variantInfo.screenSettings ?: pack.screenSettings,
                        tokens = run {
                            // Tokens are parsed at both levels; if only one level is present it is
                            // used as is, and if both are present the variant tokens are merged
                            // with the pack tokens.
                            val packLevel = pack.tokens?.let { ThemeTokens.fromJsonElement(it) }
                            val variantLevel = variantInfo.tokens?.let { ThemeTokens.fromJsonElement(it) }
                            when {
                                variantLevel == null -> packLevel
                                packLevel == null -> variantLevel
                                else -> variantLevel.mergeWith(packLevel)
                            }
                        },
                        soundPack = (variantInfo.soundPack ?: pack.soundPack)?.let { sanitizeFileName(it) },
                    )
                }

                // Store detail by full composite ID
                for (v in variants) {
                    // If two variants share a composite id, the later one overwrites the earlier
                    // one.
                    details[v.packId] = v
                }

                // Use group-level thumbnail if set, otherwise first variant's
                val groupThumb = pack.thumbnail.takeIf { it.isNotBlank() }
                // A non-blank group thumbnail wins; otherwise the first variant's URL is used,
                // which is null when there are no variants.
                val representativeThumb = groupThumb?.let { "$packDir$it" }
                    ?: variants.firstOrNull()?.thumbnailUrl

                groups.add(
                    MetaThemePackGroup(
                        id = safePackId,
                        name = pack.name,
                        description = pack.description,
                        thumbnailUrl = representativeThumb,
                        variants = variants,
                    )
                )
                ClLog.debug(LogCategory.App, "MetaThemeRepository", "refreshCatalog: Loaded '${pack.id}' with ${variants.size} variant(s)")
            }

            // Replace entire catalog once fully parsed
            detailsById.putAll(details)
            // putAll runs before retainAll, so the map never goes empty while readers use it; ids
            // missing from the new index are dropped afterwards.
            detailsById.keys.retainAll(details.keys)
            packsState.value = groups
            // This is set only on success, which stops later lazy refreshes.
            catalogLoaded = true
            loadFailed.value = false
            ClLog.debug(LogCategory.App, "MetaThemeRepository", "refreshCatalog: Loaded ${groups.size} packs (${details.size} total variants)")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Clearing this lets the next refreshIfNeeded try again.
            catalogLoaded = false
            loadFailed.value = true
            ClLog.warn(LogCategory.App, "MetaThemeRepository", "refreshCatalog: Failed to load catalog", e)
        }
    }

    companion object {
        /**
         * Build a store-delivered (format:2) group entry. Returns null when the
         * manifest lacks a safe version. Called only when the store pipeline is
         * ON ([readsFormat2]); inert until then.
         */
        private fun createPackGroup(
            repository: MetaThemeRepository,
            pack: MetaThemePackManifest,
            safePackId: String,
            packDir: String,
        ): MetaThemePackGroup? {
            // A missing version, or one that sanitizeFileName rejects, drops the whole group.
            val version = pack.version?.takeIf { sanitizeFileName(it) != null } ?: return null
            // An explicit pack URL replaces the default pack folder, and a trailing slash is
            // added, so "base/neon" becomes "base/neon/".
            val baseUrl = pack.url ?: packDir
            val folderUrl = if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/"
            val groupThumb = pack.thumbnail?.takeIf { it.isNotBlank() }
            val thumbUrl = groupThumb?.let { "$folderUrl$it" }
            // A size of zero or less becomes null, and so does a blank icon style; the installed
            // version is looked up by the sanitized id.
            val info = StorePackInfo(
                format = pack.format ?: 2,
                version = version,
                sizeBytes = pack.size?.takeIf { it > 0 },
                tintable = pack.tintable,
                iconStyle = pack.iconStyle?.takeUnless { it.isNullOrBlank() },
                folderUrl = folderUrl,
                installedVersion = repository.installedVersion(safePackId),
            )
            return MetaThemePackGroup(
                id = safePackId,
                name = pack.name,
                description = pack.description,
                thumbnailUrl = thumbUrl,
                variants = emptyList(),
                store = info,
            )
        }
    }
}

/**
 * Compares two version strings (e.g. "0.2.10" vs "0.2.9").
 *
 * Each component is compared numerically. Components that are not plain integers, and
 * components missing from the shorter version, count as 0.
 *
 * @return negative if [versionA] < [versionB], zero if equal, positive if
 * [versionA] > [versionB].
 */
internal fun compareVersions(versionA: String, versionB: String): Int {
    // A part that is not a number counts as 0, so "1.a" parses to [1, 0].
    val partsA = versionA.split('.').map { it.toIntOrNull() ?: 0 }
    val partsB = versionB.split('.').map { it.toIntOrNull() ?: 0 }
    val length = maxOf(partsA.size, partsB.size)
    // Example: "0.2.10" and "0.2.9" match until the third part, where 10 > 9 gives a positive
    // result; "1.0" and "1" are equal because the missing part counts as 0.
    for (i in 0 until length) {
        val a = partsA.getOrElse(i) { 0 }
        val b = partsB.getOrElse(i) { 0 }
        if (a != b) return a.compareTo(b)
    }
    return 0
}

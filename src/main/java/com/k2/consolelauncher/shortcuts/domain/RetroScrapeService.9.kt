package com.k2.consolelauncher.shortcuts.domain

import android.content.Context
import com.k2.consolelauncher.core.data.MediaDownloader
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.data.supabase.GameQuery
import com.k2.consolelauncher.core.data.supabase.SuperClient
import com.k2.consolelauncher.core.domain.ReleaseFeatures
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.ImageRole
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.ScrapeFailureKind
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository
import com.k2.consolelauncher.scraper.data.ScraperSearchCache
import com.k2.consolelauncher.scraper.domain.ScrapeFailureClassifier
import com.k2.consolelauncher.scraper.domain.ScraperFactory
import com.k2.consolelauncher.scraper.domain.ScreenScraperScraper
import com.k2.consolelauncher.scraper.domain.SteamGridDBScraper
import com.k2.consolelauncher.scraper.domain.SystemLogoSource
import com.k2.consolelauncher.scraper.iidb.IidbBatchLookup
import com.k2.consolelauncher.scraper.iidb.IidbGame
import com.k2.consolelauncher.scraper.iidb.IidbGameArt
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.data.ShortcutMetadataStore
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import java.util.Collections
import com.k2.consolelauncher.core.model.LogCategory
class RetroScrapeService(
    private val context: Context,
    private val settingsRepository: SettingsRepository,
    private val platformRepository: RetroPlatformRepository,
    private val shortcutIndexRepository: ShortcutIndexRepository,
    private val metadataStore: ShortcutMetadataStore,
    private val imageService: ShortcutImageService,
    private val runtimeResolver: ShortcutRuntimeResolver,
    private val superClient: SuperClient,
    private val romHashComputer: RomHashComputer,
    private val searchCache: ScraperSearchCache,
    private val scraperFactory: ScraperFactory,
    private val mediaDownloader: MediaDownloader,
    manuals: ScrapedManuals,
    private val iidbLookup: IidbBatchLookup? = null,
    /**
     * Release flags; iiDB is only consulted when
     * [ReleaseFeatures.notForNextRelease] is set.
     */
    private val releaseFeatures: ReleaseFeatures = ReleaseFeatures.FULL,
    private val threeDsBannerService: Banner3dsService? = null,
    private val ndsBannerService: NdsBannerService? = null,
    private val gameFileMetaService: GameFileMetaService? = null,
) {
    /**
     * SupervisorJob keeps one failed child from cancelling the others launched in this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val attemptTracker = ScrapeAttemptTracker()
    private val lock = Any()
    private val metadataMutex = Mutex()
    // Bounds this service's blocking IO without changing Dispatchers.IO itself.
    private val ioDispatcher =
        Dispatchers.IO.limitedParallelism(4)
    private val platformLogoScraper = PlatformLogoScraper(context)
    private val scrapedManuals: ScrapedManuals = manuals

    private val _activeScrapedIds = MutableStateFlow<Set<ShortcutId>>(emptySet())

    fun clearScrapeState(shortcutId: String) {
        val id = ShortcutId.of(shortcutId)
        // Clearing both records the id as cleared and marks it active, so either set's observers
        // see the change.
        _clearedScrapeIds.update { it + id }
        _activeScrapedIds.update { it + id }
    }

    private var logoSource: SystemLogoSource? = null

    companion object {
        /** Extras key under which the scraped image URL for [type] is stored. */
        fun scrapedImageUrlKey(type: ImageType): String = "scrapedImageUrl_${type.name}"
    }

    /**
     * Role targets and direct types use linked collections so requested types keep their insertion
     * order.
     */
    data class PendingScrapeRequest(
        val entity: ShortcutEntity,
        // Target image types for each requested role.
        val roleTargets: LinkedHashMap<ImageRole, List<ImageType>> = LinkedHashMap(),
        // Image types requested directly, without a role.
        val directTypes: LinkedHashSet<ImageType> = LinkedHashSet(),
        var overrideExisting: Boolean = false,
        val sequence: Long,
    )

    /**
     * The volatile flags and synchronized failure list let several source coroutines record
     * outcomes for one request concurrently.
     */
    data class PreparedScrapeRequest(
        val request: PendingScrapeRequest,
        val title: String,
        val system: String?,
        val launchBoxResult: GameQuery?,
        val iidbArt: IidbGameArt? = null,
        val iconUrlCacher: suspend (String?, String?) -> String?,
        @Volatile var failed: Boolean = false,
        val failures: MutableList<ScrapeFailureKind> = Collections.synchronizedList(mutableListOf()),
        @Volatile var matched: Boolean = false,
        @Volatile var missed: Boolean = false
    )

    class PreparedSourceSession {
        var steamGridDb: SteamGridDBScraper? = null
        var screenScraper: ScreenScraperScraper? = null
        var steamGridDbFailed: Boolean = false
        var screenScraperFailed: Boolean = false
    }

    private val _imageRoleRequests = MutableStateFlow<Set<Pair<ShortcutId, ImageRole>>>(emptySet())
    private val _clearedScrapeIds = MutableStateFlow<Set<ShortcutId>>(emptySet())

    fun setImageRole(shortcutId: String, role: ImageRole) {
        val id = ShortcutId.of(shortcutId)
        // Adding a duplicate pair leaves the set unchanged, so repeated calls for the same role
        // record one request.
        _imageRoleRequests.update { it + (id to role) }
        _activeScrapedIds.update { it + id }
    }

    /** Marks the session's ScreenScraper source as failed when loading it throws. */
    suspend fun loadScreenScraper(
        request: PreparedScrapeRequest,
        session: PreparedSourceSession,
    ): ScreenScraperScraper? =
        try {
            getOrLoadScreenScraper(request, session) as ScreenScraperScraper?
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The failed flag is set before rethrowing, so the session records the failure and the
            // caller still sees the exception.
            session.screenScraperFailed = true
            throw e
        }

    class IidbLookups(
        val art: List<IidbGameArt?>,
        val applies: List<Boolean>,
        /** Failure of the whole batch call; null when iiDB succeeded or was not called. */
        val failure: ScrapeFailureKind?,
    )

    /**
     * Looks up iiDB art for the retro entries of [all] when iiDB is enabled
     * for this release. Other entries get no art.
     */
    suspend fun lookupIidb(
        all: List<PendingScrapeRequest>,
        titles: List<String>,
        systems: List<String>,
    ): IidbLookups {
        /**
         * With the release flag off, iidbLookup is ignored even when supplied, and every entry's
         * applies value is false.
         */
        val iidb = if (releaseFeatures.notForNextRelease) iidbLookup else null
        val applies = all.map { iidb != null && it.entity is RetroEntity }
        val art = MutableList<IidbGameArt?>(all.size) { null }
        /**
         * Returns a result with failure null when iiDB is not consulted, matching the rule that
         * null means success or no call.
         */
        if (iidb == null) {
            return IidbLookups(art, applies, null)
        }
        /**
         * Only entries marked in applies are sent, so non-retro entries keep null art without a
         * lookup.
         */
        val indices = all.indices.filter { applies[it] }
        if (indices.isEmpty()) {
            return IidbLookups(art, applies, null)
        }
        return try {
            val preferences =
                RetroScrapeDecisions.iidbPreferences(settingsRepository.library.state.value.scraperPreferences)
            val games = indices.map { IidbGame(titles[it], systems[it]) }
            val result = iidb.lookup(games, preferences)
            // The batch result is indexed by position in games, so index maps back to the entry's
            // place in all; missing results leave that slot null.
            indices.forEachIndexed { index, position ->
                art[position] = result.art.getOrNull(index)
            }
            IidbLookups(art, applies, result.failure)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ClLog.warn(
                LogCategory.Storage,
                "RetroScrapeService",
                "iiDB batch lookup failed: " + e.javaClass.simpleName,
                null,
            )
            // A thrown batch failure is reported through failure while art stays all null, so
            // callers see one classified failure for the whole batch instead of an exception.
            IidbLookups(art, applies, ScrapeFailureClassifier.classify(e))
        }
    }

    suspend fun mayWrite(
        entity: ShortcutEntity,
        overwriteExisting: Boolean,
        imageType: ImageType,
    ): Boolean {
        val hasCustomImage = imageService.getCustomImageFile(entity, imageType) != null
        val metadata = metadataStore.load(entity.id)
        val hasOwnPicture = metadata.own.images.containsKey(OwnPictures.pictureKey(imageType))
        // A picture stored among the shortcut's own images always blocks the write, even with
        // overwriteExisting; a custom image file blocks it only when overwriteExisting is false.
        return !hasOwnPicture && (overwriteExisting || !hasCustomImage)
    }

}

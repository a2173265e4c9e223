/*
 * Resolves and edits per-shortcut artwork. Each entity is mapped to an image id and subfolder, and
 * the file filling an image role or media slot is chosen from icon-pack art, custom images and
 * game-file art. Writes go through setImage, which stages, converts and stores the file, records
 * the art origin and writes a fresh image model key. That write bumps an edit counter, which the
 * reactive flows combine with index, custom-image and metadata changes to re-resolve. A
 * lock-guarded edit log answers which ids changed since a slot version, and the platform-subfolder
 * map is filled in the background or on demand.
 */
package com.k2.consolelauncher.shortcuts.domain

import android.content.Context
import com.k2.consolelauncher.core.data.FileManager
import com.k2.consolelauncher.core.data.MediaDownloader
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.PackGameArt
import com.k2.consolelauncher.core.domain.decodeScaledBitmap
import com.k2.consolelauncher.core.model.ArtworkSettings
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.FileType
import com.k2.consolelauncher.core.model.FolderType
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.MediaSlotSpec
import com.k2.consolelauncher.core.model.MediaSlots
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.core.model.SlotKind
import com.k2.consolelauncher.core.model.SlotPick
import com.k2.consolelauncher.core.model.pickMatchingType
import com.k2.consolelauncher.core.model.pickType
import com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository
import com.k2.consolelauncher.shortcuts.data.AppIconCache
import com.k2.consolelauncher.shortcuts.data.CustomImageKey
import com.k2.consolelauncher.shortcuts.data.CustomImageRepository
import com.k2.consolelauncher.shortcuts.data.MinimalArtFillJob
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.data.ShortcutMetadataStore
import com.k2.consolelauncher.themes.data.IconPackImageList
import com.k2.consolelauncher.themes.data.ShortcutIconPackRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import io.github.vinceglb.filekit.PlatformFile
import com.k2.consolelauncher.core.model.LogCategory
import java.util.Locale
import com.k2.consolelauncher.core.domain.convertImageToCL
import com.k2.consolelauncher.core.domain.createFile
import com.k2.consolelauncher.core.domain.isPathWithin
import com.k2.consolelauncher.core.domain.safeDelete
import com.k2.consolelauncher.core.model.LogLevel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.github.vinceglb.filekit.copyTo
import io.github.vinceglb.filekit.exists
import io.github.vinceglb.filekit.extension
import io.github.vinceglb.filekit.path
import java.util.UUID

/**
 * Manages saving and clearing custom artwork images tied to each shortcut entity.
 */
@OptIn(FlowPreview::class)
class ShortcutImageService(
    val context: Context,
    val metadataStore: ShortcutMetadataStore,
    val platformRepository: RetroPlatformRepository,
    val customImageRepository: CustomImageRepository,
    val fileManager: FileManager,
    val settingsRepository: SettingsRepository,
    val appIconCache: AppIconCache,
    val indexRepository: ShortcutIndexRepository,
    externalScope: CoroutineScope,
    val mediaDownloader: MediaDownloader,
    val gameFileArt: GameFileArt = GameFileArt.EMPTY,
    val gameFileArtVersion: GameFileArtVersion = GameFileArtVersion(),
    val packGameArt: PackGameArt = PackGameArt.None,
    val oldIconHashes: Map<String, String> = emptyMap(),
) {
    /**
     * Where an entity's images are stored: the name they are saved under and the subfolder they
     * live in; getImageTarget decides both per entity kind.
     */
    data class ImageTarget(val imageId: String, val subfolder: String)

    /**
     * One resolved image for a role. The version is the file's last-modified time for pack and
     * game-file art and the repository cache hash for custom images; scene is set only for
     * game-file art that carries a live scene.
     */
    data class RoleImageInfo(
        val file: PlatformFile,
        val type: ImageType,
        val version: Long,
        val fromApp: Boolean = false,
        val scene: LiveScene? = null,
        val fromGameFile: Boolean = false,
    )

    // Told the ids whose scraped images changed; the mix images listen here.
    @Volatile var onScrapedImagesChanged: ((Set<ShortcutId>) -> Unit)? = null
    // Platform id -> lowercase platform short name, the subfolder that holds its games' artwork.
    @Volatile var platformSubfolders: Map<ShortcutId, String> = emptyMap()

    companion object {
        // Icon-pack lists that fill the default art roles
        val defaultArtSlots = listOf(
            IconPackImageList.Logo to ImageType.Logo,
            IconPackImageList.Hero to ImageType.Hero,
            IconPackImageList.Hero to ImageType.Banner
        )
        // The default art roles plus the icon.
        val iconArtSlots = ArrayList(defaultArtSlots + (IconPackImageList.Icon to ImageType.Icon))

        // The parts of the artwork settings that change which images get resolved.
        fun artworkSlots(settings: ArtworkSettings): List<Any?> =
            listOf(
                settings.slots,
                settings.home.tileShape to settings.home.art,
                settings.drawer.tileShape to settings.drawer.art,
                settings.folder.tileShape to settings.folder.art,
            )

        // Decodes the image scaled with 1024 passed to decodeScaledBitmap and reads every pixel
        // into one array. It returns IconHash's difference hash of those pixels, or null when
        // decoding yields no bitmap or throws. The bitmap is recycled once read, since getPixels
        // has already copied its pixels.
        fun computeIconHash(path: PlatformFile): String? =
            try {
                val bitmap = decodeScaledBitmap(path, 1024)
                if (bitmap != null) {
                    // One ARGB int per pixel, with the stride equal to the width so rows sit back
                    // to back; a 256×256 bitmap gives 65,536 entries.
                    val pixels = IntArray(bitmap.width * bitmap.height)
                    bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
                    val hash = IconHash.computeDifferenceHash(bitmap.width, bitmap.height, pixels)
                    bitmap.recycle()
                    hash
                } else {
                    null
                }
            } catch (e: Exception) {
                ClLog.warn(LogCategory.Storage, "ShortcutImageService", "Could not decode an image to hash it", e)
                null
            }

        // The extension is lowercased with the root locale before the video check, so "MP4" and
        // "mp4" both mark the media as video.
        fun toResolvedMedia(info: RoleImageInfo): ResolvedMedia =
            ResolvedMedia(
                info.type,
                info.file.path,
                info.version,
                FileType.VIDEO.extensions.contains(info.file.extension.lowercase(Locale.ROOT)),
                info.fromApp,
                info.scene,
                info.fromGameFile,
            )
    }

    /**
     * Created on first use by a resolver flow; each metadata emission re-runs resolution for every
     * subscribed flow.
     */
    private val refreshTrigger by lazy { metadataStore.observeMetadata() }
    /**
     * Raised by one on every bumpEditVersion; the resolver flows combine it, so any artwork write
     * re-resolves all open flows.
     */
    private val editVersion = MutableStateFlow(0)
    val editVersionState: StateFlow<Int> = editVersion
    private val counter = MutableStateFlow(0)
    val counterState: StateFlow<Int> = counter
    /**
     * Guarded by synchronizing on the log itself, both where edits are recorded and where they are
     * read back.
     */
    private val imageEditLog = ImageEditLog()
    /**
     * Holds the log's version after its latest recorded edit; callers pass it back to
     * getChangedSince later.
     */
    private val slotVersion = MutableStateFlow(0)
    val slotVersionState: StateFlow<Int> = slotVersion
    // Ids whose image model key update waits for a metadata batch to flush
    private val pendingModelKeyIds = LinkedHashSet<ShortcutId>()

    /**
     * Starts three collectors on the external scope; they run as long as that scope does.
     */
    init {
        // Later app icon changes refresh the artwork
        val initialIconVersion = appIconCache.imageCacheTracker.value
        externalScope.launch {
            appIconCache.imageCacheTracker
                .filter { it != initialIconVersion }
                .debounce(100L)
                .collect { bumpEditVersion() }
        }
        // Artwork settings that pick other images refresh the artwork
        var lastArtworkSlots = artworkSlots(settingsRepository.artworkFlow.value)
        externalScope.launch {
            settingsRepository.artworkFlow.collect { settings ->
                val slots = artworkSlots(settings)
                if (slots != lastArtworkSlots) {
                    lastArtworkSlots = slots
                    bumpEditVersion()
                }
            }
        }
        // Each platform list replaces the whole map, and collectLatest drops a mapping in progress
        // when a newer list arrives. Every entity in the list is cast to PlatformEntity.
        externalScope.launch(Dispatchers.IO) {
            indexRepository.platformShortcutDataFlow().collectLatest { platforms ->
                platformSubfolders = platforms.map { it.entity as PlatformEntity }.associate { ShortcutId.of(it.id) to it.shortName.lowercase(Locale.ROOT) }
            }
        }
    }

    // Call after any write that changes an entity's artwork; [ids] are the touched entities, null for unknown.
    fun bumpEditVersion(ids: Set<ShortcutId>? = null) {
        // The edit is recorded and the new version published under one lock, so readers of
        // getChangedSince never see slotVersion ahead of the log.
        synchronized(imageEditLog) {
            slotVersion.value = imageEditLog.recordEdit(ids)
        }
        // The edit counter is bumped with an atomic update outside the lock.
        editVersion.update { it + 1 }
    }

    // Ids edited after the given slot version: empty when nothing changed, null when the log can't tell.
    fun getChangedSince(capacity: Int): Set<ShortcutId>? {
        // Example: with the log at version 10 and capacity 7, an oldest kept edit of 8 returns the
        // ids of edits 8–10. An oldest of 9 returns null because edit 8 has left the log. A
        // capacity of 10 or more returns the empty set. An empty log below the current version
        // returns null.
        return synchronized(imageEditLog) {
            val current = imageEditLog.version
            if (capacity >= current) return emptySet()
            val oldest = imageEditLog.edits.firstOrNull() ?: return null
            if (oldest.version > capacity + 1) return null      // Too far back: the caller has to refresh everything
            buildSet {
                for (edit in imageEditLog.edits) {
                    if (edit.version <= capacity) continue
                    // Both synchronized and buildSet are inline, so this return leaves
                    // getChangedSince itself with null.
                    addAll(edit.shortcutIds ?: return null)          // An edit without ids may have touched anything
                }
            }
        }
    }

    // ─── REACTIVE RESOLVER ──────────────────────────────────────────────────────────────────────────────

    fun resolvedFlow(entity: ShortcutEntity, resolve: (ShortcutEntity) -> ResolvedMedia?): Flow<ResolvedMedia?> =
        combine(
            indexRepository.shortcutData(entity.id),
            customImageRepository.indexFlow,
            editVersionState,
            refreshTrigger,
        ) { _, _, _, _ -> resolve(entity) }
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)

    /**
     * An unknown slot id gives a flow of a single null. Otherwise the slot re-resolves when the
     * entity's index data, the custom image index, the edit version, the slot's pick or the
     * metadata change. Identical results are dropped, and the combining and resolving run on IO.
     */
    fun slotImageFlow(entity: ShortcutEntity, slotId: String): Flow<ResolvedMedia?> {
        val spec = MediaSlots.findById(slotId) ?: return flowOf(null)
        // Emits only when the pick for this slot changes, not on every artwork settings change.
        val pickFlow = settingsRepository.artworkFlow.map { it.resolvePick(spec) }.distinctUntilChanged()
        return combine(
            indexRepository.shortcutData(entity.id),
            customImageRepository.indexFlow,
            editVersionState,
            pickFlow,
            refreshTrigger
        ) { _, _, _, pick, _ ->
            resolveSlotMedia(entity, spec, pick)
        }
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
    }

    /**
     * Tries, in order: a live game-file scene for large image slots; the first type that
     * pickMatchingType accepts with pack or custom art; then the same search allowing game-file
     * art; and, for app entities, the icon. The first hit is converted to ResolvedMedia.
     */
    fun resolveSlotMedia(
        entity: ShortcutEntity,
        spec: MediaSlotSpec,
        pick: SlotPick,
        viewType: ShortcutViewType = ShortcutViewType.Tile,
        changedTypes: Set<ImageType>? = null,
    ): ResolvedMedia? {
        val slotTypes = spec.accepts
        val liveCapable = MediaSlots.isLargeImageSlot(spec)
        // Candidates are the fallback chain from the preferred type, limited to the types the slot
        // accepts. When pickType finds no preferred type, the list is empty and no scene is found.
        if (liveCapable && pick != SlotPick.None) {
            val preferred = pickType(spec, pick, viewType)
            val candidates = preferred?.let { type -> spec.fallbackChain(type).filter { it in slotTypes } }
            val info = resolveLiveSceneImage(entity, candidates ?: emptyList(), changedTypes)
            if (info != null) return toResolvedMedia(info)
        }
        // Memoizes role lookups by type and game-file flag across the probes below. getOrPut does
        // not keep null results, so a missing image is looked up again on each probe.
        val cache = HashMap<Pair<ImageType, Boolean>, RoleImageInfo?>()
        // Background slots don't take live game-file scenes
        fun roleImage(type: ImageType, allowGameFile: Boolean): RoleImageInfo? =
            cache.getOrPut(type to allowGameFile) {
                // liveCapable is passed as allowAppIcon, so only large image slots let game-file
                // art fall back to an app icon.
                resolveRoleImage(entity, listOf(type), liveCapable, allowGameFile)
                    ?.takeIf { spec.kind != SlotKind.Background || !it.fromGameFile || it.scene == null }
            }
        // The first pass ignores game-file art, so any accepted type with pack or custom art wins
        // before game-file art is considered at all.
        val withoutGameFile = pickMatchingType(spec, pick, viewType) { roleImage(it, false) != null }
        val chosen = withoutGameFile ?: pickMatchingType(spec, pick, viewType) { roleImage(it, true) != null }
        // True only when the first pass found nothing, so the final lookup uses the same flag as
        // the pass that chose the type.
        val useGameFile = withoutGameFile == null
        val info = chosen?.let { roleImage(it, useGameFile) }
            ?: if (pick != SlotPick.None && ImageType.Icon in slotTypes &&
                (entity is AppEntity || entity is ShortcutAppEntity)
            ) {
                roleImage(ImageType.Icon, true)
            } else {
                null
            }
        return info?.let { toResolvedMedia(it) }
    }

    // ─── IMAGE EDITS ──────────────────────────────────────────────────────────────────────────────

    suspend fun deleteImage(entity: ShortcutEntity, type: ImageType): Boolean = withContext(Dispatchers.IO) {
        // Returns false when the entity has no image target. The record is removed, any recorded
        // default-art origin for the role is cleared and a new model key is written at once.
        val target = resolveImageTarget(entity) ?: return@withContext false
        customImageRepository.removeImage(target.imageId, target.subfolder, type)
        recordArtOrigin(entity, type, null)
        updateImageModelKey(entity.id, null)
        true
    }

    /**
     * Removes the record for every image type, then writes one new model key; recorded art origins
     * are left in place.
     */
    suspend fun removeAllImages(entity: ShortcutEntity) {
        withContext(Dispatchers.IO) {
            val target = resolveImageTarget(entity) ?: return@withContext
            for (type in ImageType.values()) {
                customImageRepository.removeImage(target.imageId, target.subfolder, type)
            }
            updateImageModelKey(entity.id, null)
        }
    }

    /**
     * Returns false when no target resolves, otherwise whether every missing default role was
     * downloaded and saved.
     */
    suspend fun fillMinimalArt(entity: ShortcutEntity): Boolean = withContext(Dispatchers.IO) {
        val target = resolveImageTarget(entity) ?: return@withContext false
        applyMinimalArt(entity, target)
    }

    /**
     * Re-downloads pack art only for icon-art roles that have a recorded origin below 2 and still
     * have a custom image. Roles without a recorded origin are skipped. applyMinimalArt is
     * evaluated first in the final expression, so it always runs, and the result is true only when
     * both steps succeed.
     */
    suspend fun refreshDefaultArt(entity: ShortcutEntity): Boolean = withContext(Dispatchers.IO) {
        val target = resolveImageTarget(entity) ?: return@withContext false
        val metadata = metadataStore.getMetadata(entity.id)
        var allApplied = true
        for ((list, type) in iconArtSlots) {
            // Pack art stored below version 2 is stale and is downloaded again; version 2 is current.
            val version = metadata.commonMetadata.extras[DefaultArt.artKeyFor(type)]?.toIntOrNull() ?: continue
            if (version >= 2 || !hasCustomImage(target, type)) continue
            // The Hero list serves both the Hero and the Banner roles, as listed in the
            // companion's slot pairs.
            val url = ShortcutIconPackRepository.buildIconUrl(target.imageId, list)
            val file = mediaDownloader.downloadMedia(url, FileType.IMAGE.extensions)
            if (file == null || !setImage(entity, file, type, origin = 2)) allApplied = false
        }
        applyMinimalArt(entity, target) && allApplied
    }

    /**
     * Null when the entity has no image target or no custom image is registered for the type.
     */
    suspend fun getCustomImageFile(entity: ShortcutEntity, type: ImageType): PlatformFile? = withContext(Dispatchers.IO) {
        val target = resolveImageTarget(entity) ?: return@withContext null
        customImageRepository.resolveImageUri(target.imageId, target.subfolder, type)
    }

    // Downloads the icon pack's default art for every role without a custom image.
    // Returns false when some download failed.
    private suspend fun applyMinimalArt(entity: ShortcutEntity, target: ImageTarget): Boolean {
        // Read once before the loop, so deletion markers come from this snapshot even though
        // setImage writes metadata inside the loop.
        val metadata = metadataStore.getMetadata(entity.id)
        var allApplied = true
        for ((list, type) in defaultArtSlots) {
            // Roles that already have a custom image are skipped and count as applied.
            if (hasCustomImage(target, type)) continue
            // A default the user deleted is not downloaded again
            if (metadata.commonMetadata.extras.containsKey("deletedImage_" + type.name)) continue
            val url = ShortcutIconPackRepository.buildIconUrl(target.imageId, list)
            val file = mediaDownloader.downloadMedia(url, FileType.IMAGE.extensions)
            if (file == null) {
                allApplied = false
                continue
            }
            // Origin 2 marks the saved file as current pack art, so refreshDefaultArt leaves it
            // alone.
            if (!setImage(entity, file, type, origin = 2)) allApplied = false
        }
        return allApplied
    }

    /**
     * Only entities that MinimalArtFillJob accepts get an origin. A non-null origin is stored as a
     * decimal string under the role's art key; null removes that key.
     */
    private suspend fun recordArtOrigin(entity: ShortcutEntity, type: ImageType, origin: Int?) {
        if (!MinimalArtFillJob.isEligible(entity)) return
        // Clearing first checks that a numeric origin exists, which avoids a metadata write when
        // there is nothing to remove.
        if (origin == null) {
            val metadata = metadataStore.getMetadata(entity.id)
            // Nothing to clear when no origin was recorded for this role
            if (metadata.commonMetadata.extras[DefaultArt.artKeyFor(type)]?.toIntOrNull() == null) return
        }
        metadataStore.saveMetadata(entity.id) {
            val extras = it.commonMetadata.extras
            it.withCommonMetadata(it.commonMetadata.copy(extras = if (origin == null) extras - DefaultArt.artKeyFor(type) else extras + (DefaultArt.artKeyFor(type) to origin.toString())))
        }
    }

    // Copies the source into a temporary file named after the entity id.
    private suspend fun stageCopy(entity: ShortcutEntity, source: PlatformFile): PlatformFile {
        val id = entity.id
        // Pads short ids to three characters: "ab" gives the prefix "ab-" and the name prefix
        // "ab--", while "abcdef" gives "abc-".
        val prefix = if (id.length >= 3) id.take(3) else id.padEnd(3, '-')
        // Keeps the source extension, so the gif and video checks in setImage see the same
        // extension on the staged copy.
        val staged = FileManager.createTempFile(fileManager, prefix + "-", "." + source.extension)
        source.copyTo(staged)
        return staged
    }

    /**
     * Each call writes a fresh random UUID as the image model key. Without a batcher, the key is
     * saved at once and the version is bumped with unknown ids, so getChangedSince returns null
     * for any range that covers this edit. With a batcher, the write is staged and announced when
     * the batch flushes.
     */
    suspend fun updateImageModelKey(id: String, batcher: ScrapeMetadataBatcher?) {
        val transform: (ShortcutMetadata) -> ShortcutMetadata = { it.withCommonMetadata(it.commonMetadata.copy(imageModelKey = UUID.randomUUID().toString())) }
        if (batcher != null) {
            // The pending set is touched both here and by flush listeners, so every access holds
            // its lock.
            synchronized(pendingModelKeyIds) {
                pendingModelKeyIds.add(ShortcutId.of(id))
            }
            // The edit is announced once the batch has been written
            val onFlush = {
                val ids = synchronized(pendingModelKeyIds) {
                    // Taking a snapshot and clearing in one locked step means an id is announced
                    // exactly once; later listeners find the set empty and skip the bump.
                    pendingModelKeyIds.toSet().also { pendingModelKeyIds.clear() }
                }
                if (ids.isNotEmpty()) bumpEditVersion(ids)
            }
            // The listener is keyed by the id, so repeated calls for one id replace its listener;
            // the first listener to run drains all pending ids.
            batcher.stage(transform, ShortcutId.of(id), onFlush)
            return
        }
        metadataStore.saveMetadata(id, transform)
        bumpEditVersion()
    }

    /**
     * True when the repository resolves any file for the role, including the icon-index fallback
     * noted below.
     */
    fun hasCustomImage(target: ImageTarget, type: ImageType): Boolean {
        // resolveImageUri falls back to the icon index for icons.
        return customImageRepository.resolveImageUri(target.imageId, target.subfolder, type) != null
    }

    // ─── IMAGE TARGETS ──────────────────────────────────────────────────────────

    data class ImageTargetInfo(val imageId: String, val subfolder: String)

    /**
     * Maps each entity kind to its storage name and subfolder without touching the disk. Platforms
     * need repository info. Game entities need their platform already in platformSubfolders and
     * otherwise return null; resolveRetroImageTargetWithFallback can fill it first. Widgets have
     * no images.
     */
    fun getImageTarget(entity: ShortcutEntity): ImageTarget? {
        return when (entity) {
            is AppEntity ->
                ImageTarget(entity.packageName, "android")

            is ShortcutAppEntity ->
                ImageTarget(entity.packageName, "shortcuts")

            is PlatformEntity -> {
                val info = platformRepository.getPlatformInfo(entity.shortName) ?: return null
                // The stored name comes from the platform repository's short name, not from the
                // entity id.
                ImageTarget(info.platform.shortname.value, "platforms")
            }

            is FolderEntity -> when (ShortcutId.of(entity.id).folderTypeOf()) {
                FolderType.Custom -> ImageTarget(entity.id, "folders")
                // Built-in folders use fixed names, so their art is shared whatever the entity id
                // is.
                FolderType.AndroidGames -> ImageTarget("android", "folders")
                FolderType.RecentlyPlayed -> ImageTarget("recent", "folders")
                FolderType.AllGames -> ImageTarget("allgames", "folders")
                FolderType.Smart -> ImageTarget(entity.id, "folders")
                FolderType.RomDir -> ImageTarget(entity.id, "folders")
                null -> ImageTarget(entity.id, "folders")
            }

            is MarketEntity -> ImageTarget(entity.id, "system")
            is AddEntity -> ImageTarget(entity.id, "system")

            is RetroEntity -> {
                // Reads only the cached map; a miss is logged and yields no target.
                val subfolder = platformSubfolders[ShortcutId.of(entity.platformId)] ?: run {
                    ClLog.warn(
                        LogCategory.Storage, "ShortcutImageService",
                        "Platform entity not found in cache for platformId=${entity.platformId}", null
                    )
                    return null
                }
                val names = entity.fileNames()
                // The display name chosen from the game's name and file names; the entity id is
                // used when none is chosen.
                val imageId = RetroMediaNaming.chooseDisplayName(entity.name, names) ?: entity.id
                ImageTarget(imageId, subfolder)
            }

            is WidgetEntity -> null
        }
    }

    // The entity's image id and subfolder, without touching the disk.
    fun getImageTargetInfo(entity: ShortcutEntity): ImageTargetInfo? =
        getImageTarget(entity)?.let { ImageTargetInfo(it.imageId, it.subfolder) }

    // ─── GAME-FILE IMAGE TARGET RESOLUTION ──────────────────────────────────

    suspend fun initializePlatformSubfolders() {
        // Replaces the map with one snapshot from the index, using the same lowercased short-name
        // mapping as the collector in init.
        val platforms = indexRepository.currentPlatformEntities()
        platformSubfolders = platforms.associate { ShortcutId.of(it.id) to it.shortName.lowercase(Locale.ROOT) }
    }

    // Looks the platform up in the index when it is not cached yet and caches it.
    suspend fun resolvePlatformSubfolder(platformId: String): String? {
        // A cached subfolder is returned without touching the index.
        platformSubfolders[ShortcutId.of(platformId)]?.let { return it }
        val entity = indexRepository.getEntity(platformId) as? PlatformEntity
        if (entity == null) {
            ClLog.warn(LogCategory.Storage, "ShortcutImageService", "Platform entity not found for platformId=$platformId", null)
            return null
        }
        val subfolder = entity.shortName.lowercase(Locale.ROOT)
        // A new map is built and assigned to the volatile field, so readers always see a whole
        // map.
        platformSubfolders = platformSubfolders + (ShortcutId.of(platformId) to subfolder)
        return subfolder
    }

    /**
     * Same naming as the game case of getImageTarget, but the platform may be looked up in the
     * index first.
     */
    suspend fun resolveRetroImageTargetWithFallback(entity: RetroEntity): ImageTarget? {
        val subfolder = resolvePlatformSubfolder(entity.platformId) ?: return null
        val names = entity.fileNames()
        val imageId = RetroMediaNaming.chooseDisplayName(entity.name, names) ?: entity.id
        return ImageTarget(imageId, subfolder)
    }

    suspend fun resolveGameMediaTarget(entity: ShortcutEntity): ImageTargetInfo? {
        // Non-game entities, and games whose platform cannot be resolved, give null.
        val retro = entity as? RetroEntity ?: return null
        val target = resolveRetroImageTargetWithFallback(retro) ?: return null
        return ImageTargetInfo(target.imageId, target.subfolder)
    }

    // Game entities may need their platform looked up in the index first.
    private suspend fun resolveImageTarget(entity: ShortcutEntity): ImageTarget? =
        if (entity is RetroEntity) resolveRetroImageTargetWithFallback(entity) else getImageTarget(entity)

    // First image found for any of [types]: pack art for platforms and folders, the custom image
    // (which replaces pack art unless the pack takes precedence), then game-file art.
    // Args:
    //   - allowAppIcon: passed on to the game-file art lookup
    //   - allowGameFile: also look in game-file art
    fun resolveRoleImage(entity: ShortcutEntity, types: List<ImageType>, allowAppIcon: Boolean, allowGameFile: Boolean = true): RoleImageInfo? {
        // Uses the non-suspending target, so a game whose platform is not cached yet resolves no
        // image here.
        val target = getImageTarget(entity) ?: return null
        for (type in types) {
            var tieredFile: RoleImageInfo? = null
            // Pack art exists only for platforms and folders, looked up by the lowercased image
            // id.
            if (target.subfolder == "platforms" || target.subfolder == "folders") {
                tieredFile = packGameArt.getFile(type, target.imageId.lowercase(Locale.ROOT))?.let {
                    RoleImageInfo(PlatformFile(it), type, it.lastModified())
                }
            }
            val packFirst = packGameArt.isAvailable
            // Custom image for this role
            val lookupCustom = {
                customImageRepository.resolveImageUri(target.imageId, target.subfolder, type)?.let { file ->
                    RoleImageInfo(file, type, customImageRepository.computeCacheHash(target.imageId, target.subfolder, type, file))
                }
            }
            // With no pack available, or no pack file for the role, the custom image is used,
            // falling back to the pack file. With a pack available and a pack file present, the
            // pack file wins and the custom image is never read.
            val result = if (!packFirst || tieredFile == null) lookupCustom() ?: tieredFile else tieredFile
            if (result != null) return result
        }
        // Game-file art is searched only after every listed type failed above, so pack or custom
        // art in a later type beats game-file art in an earlier one.
        if (allowGameFile) {
            for (type in types) {
                gameFileArt.find(entity, type, allowAppIcon)?.let { still ->
                    return RoleImageInfo(PlatformFile(still.file), type, still.file.lastModified(), false, still.scene, true)
                }
            }
        }
        return null
    }

    // Game-file art with a live scene; skipped when one of [types] was changed.
    fun resolveLiveSceneImage(entity: ShortcutEntity, types: List<ImageType>, changedTypes: Set<ImageType>?): RoleImageInfo? {
        // A null changedTypes disables this check; otherwise any listed type that was changed
        // suppresses live scenes for the whole call.
        if (changedTypes != null && types.any { it in changedTypes }) return null
        // The target only gates the lookup; its values are not used.
        if (getImageTarget(entity) != null) {
            for (type in types) {
                val still = gameFileArt.find(entity, type, true) ?: continue
                // Stills without a live scene are passed over for the next type.
                val scene = still.scene ?: continue
                return RoleImageInfo(PlatformFile(still.file), type, still.file.lastModified(), false, scene, true)
            }
        }
        return null
    }

    // Game-file art for a role that has no custom image and is not excluded.
    fun resolveGameFileImage(entity: ShortcutEntity, type: ImageType, excluded: Set<ImageType>): RoleImageInfo? {
        // Game-file art is used only when the role is not excluded, the entity has a target and no
        // custom image is registered for it; app icons are not allowed as a fallback here.
        if (type !in excluded) {
            val target = getImageTarget(entity)
            if (target != null && customImageRepository.resolveImageUri(target.imageId, target.subfolder, type) == null) {
                val still = gameFileArt.find(entity, type, false)
                if (still != null) {
                    return RoleImageInfo(PlatformFile(still.file), type, still.file.lastModified(), false, still.scene, true)
                }
            }
        }
        return null
    }

    // The role's own custom image only, without pack or game-file art.
    fun getCustomRoleImage(entity: ShortcutEntity, type: ImageType): RoleImageInfo? {
        // Pack art and game-file art are ignored, so this is null unless a custom file is
        // registered.
        val target = getImageTarget(entity) ?: return null
        val file = customImageRepository.resolveImageUri(target.imageId, target.subfolder, type) ?: return null
        return RoleImageInfo(file, type, customImageRepository.computeCacheHash(target.imageId, target.subfolder, type, file))
    }

    // ---- from ShortcutImageService.kt (first piece) ----
    /**
     * Saves [sourceFile] as custom artwork for [shortcutEntity] + [imageType].
     * A null [sourceFile] clears the custom image instead.
     */
    suspend fun setImage(
        shortcutEntity: ShortcutEntity,
        sourceFile: PlatformFile?,
        imageType: ImageType,
        convertImage: Boolean = true,
        batcher: ScrapeMetadataBatcher? = null,
        origin: Int? = null,
    ): Boolean {
        // Game entities may look their platform up in the index here, so a platform missing from
        // the cache does not stop the save.
        val target = resolveImageTarget(shortcutEntity) ?: return false
        val imageName = target.imageId
        val shortcutId = target.subfolder

        // Looked up before any write, so the old file can be removed once the new one is
        // registered.
        val previousImageUri = customImageRepository.resolveImageUri(imageName, shortcutId, imageType)

        if (sourceFile == null) {
            // No new file: drop the previous image and clear its record.
            if (previousImageUri != null &&
                customImageRepository.mayDelete(imageName, shortcutId, imageType, previousImageUri)
            ) {
                safeDelete(previousImageUri)
            }
            customImageRepository.removeImage(imageName, shortcutId, imageType)
            recordArtOrigin(shortcutEntity, imageType, null)
            updateImageModelKey(shortcutEntity.id, null)
            return true
        }

        val destDir = fileManager.getImageFile(imageType, shortcutId)
        // A vanished source returns false and leaves the existing image, record and metadata
        // untouched.
        if (!sourceFile.exists()) {
            ClLog.warn(LogCategory.Storage, "ShortcutImageService", "setImage: source file no longer exists, skipping copy for entity ${shortcutEntity.id}", null)
            return false
        }

        // Files already in the temp folder skip the staging copy.
        val tempFile = if (isPathWithin(sourceFile, fileManager.tempFolder)) {
            null
        } else {
            stageCopy(shortcutEntity, sourceFile)
        }
        val stagedSource = tempFile ?: sourceFile

        return try {
            val ext = stagedSource.extension.lowercase(Locale.ROOT)
            val isRawVideo = FileType.VIDEO.extensions.contains(ext)
            // Copies as-is for GIFs, video extensions or when conversion is off. The saved name
            // keeps the source's extension case: "clip.MP4" matches the video list through its
            // lowercased extension and is saved as the image name plus ".MP4".
            val savedFile = if (stagedSource.extension.equals("gif", ignoreCase = true) || isRawVideo || !convertImage) {
                // GIFs and videos are never converted.
                val newFile = destDir.createFile("$imageName.${stagedSource.extension}", null, true)
                stagedSource.copyTo(newFile)
                stampContentVersion(newFile)
                // Removes the staged copy, or the source itself when it already lived in the temp
                // folder.
                safeDelete(stagedSource)
                newFile
            } else {
                // A failed conversion throws into the catch below, so the method returns false.
                val converted = convertImageToCL(stagedSource, imageType) ?: error("Could not convert image")
                // Named with the converted file's extension, which can differ from the source's.
                val newFile = destDir.createFile("$imageName.${converted.extension}", null, true)
                converted.copyTo(newFile)
                stampContentVersion(newFile)
                safeDelete(stagedSource)
                safeDelete(converted)
                newFile
            }

            // An old file with a different path is deleted only after the new one is registered.
            var deletePrevious = false
            // Same path means the new file overwrote the old one, so nothing is deleted.
            if (previousImageUri != null && previousImageUri.path != savedFile.path) {
                deletePrevious = customImageRepository.mayDelete(imageName, shortcutId, imageType, previousImageUri)
            }
            // Registered before the old file is removed, so the role always has a record pointing
            // at an existing file.
            customImageRepository.addImage(imageName, shortcutId, imageType, savedFile)
            if (deletePrevious && previousImageUri != null) {
                safeDelete(previousImageUri)
            }

            // With the default null origin, a user-chosen image clears any recorded default-art
            // origin, so refreshDefaultArt no longer replaces it.
            recordArtOrigin(shortcutEntity, imageType, origin)
            updateImageModelKey(shortcutEntity.id, batcher)
            true
        } catch (e: Exception) {
            // Any failure while copying, converting or registering is logged, reported to
            // Crashlytics and returns false after the temp copy is removed.
            ClLog.error(LogCategory.Storage, "ShortcutImageService", "Error saving image for entity ${shortcutEntity.id}, imageType: $imageType", e)
            FirebaseCrashlytics.getInstance().recordException(e)
            tempFile?.let { safeDelete(it) }
            false
        }
    }
}



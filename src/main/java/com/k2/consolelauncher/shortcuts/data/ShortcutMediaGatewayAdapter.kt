/*
 * Implements the shortcut media gateway by handing work to the image service, manuals, metadata
 * store, scrapers, downloader and notification dispatcher. Image writes go through setImage, which
 * saves the file, marks that type as the user's own picture in stored metadata, then clears the
 * image model key. Removal clears those own-picture flags again. Display models are Coil requests
 * whose cache keys combine a file version or timestamp, the path and the caller's version.
 * Composed icons are drawn from composite square tile art into a 512-pixel PNG, and scraper
 * sources are picked by the ordinal of ScraperSources.
 */
package com.k2.consolelauncher.shortcuts.data

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.data.supabase.SuperClient
import com.k2.consolelauncher.core.domain.NotificationDispatcher
import com.k2.consolelauncher.core.domain.NotificationIcon
import com.k2.consolelauncher.core.domain.StringResolver
import com.k2.consolelauncher.core.domain.getUri
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository
import com.k2.consolelauncher.scraper.data.ScraperSource
import com.k2.consolelauncher.scraper.data.ScraperSources
import com.k2.consolelauncher.scraper.domain.LaunchBoxScraper
import com.k2.consolelauncher.shortcuts.domain.GameFileArt
import com.k2.consolelauncher.shortcuts.domain.GameManuals
import com.k2.consolelauncher.shortcuts.domain.IconExportResult
import com.k2.consolelauncher.shortcuts.domain.MediaSearchResult
import com.k2.consolelauncher.shortcuts.domain.OwnPictures
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.RetroScrapeService
import com.k2.consolelauncher.shortcuts.domain.RomHashComputer
import com.k2.consolelauncher.shortcuts.domain.ShortcutAppEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService
import com.k2.consolelauncher.shortcuts.domain.ShortcutMediaGateway
import com.k2.consolelauncher.shortcuts.domain.ShortcutMediaSource
import com.k2.consolelauncher.shortcuts.domain.SquareTileArt
import com.k2.consolelauncher.shortcuts.domain.buildKey
import com.k2.consolelauncher.shortcuts.domain.exportComposedIcon
import com.k2.consolelauncher.shortcuts.domain.getFileTimestamp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.graphics.BitmapFactory
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import com.k2.consolelauncher.core.model.PlatformShortName
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.extension
import io.github.vinceglb.filekit.path
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Locale
import kotlin.math.min

/**
 * Adapter bridging the shortcut services to the ShortcutMediaGateway interface.
 */
class ShortcutMediaGatewayAdapter(
    private val context: Context,
    private val imageService: ShortcutImageService,
    private val platformRepository: RetroPlatformRepository,
    private val settingsRepository: SettingsRepository,
    private val superClient: SuperClient,
    private val romHashComputer: RomHashComputer,
    private val scrapeService: RetroScrapeService,
    private val indexRepository: ShortcutIndexRepository,
    private val notifications: NotificationDispatcher,
    private val strings: StringResolver,
    private val scraperFactory: com.k2.consolelauncher.scraper.domain.ScraperFactory,
    private val mediaDownloader: com.k2.consolelauncher.core.data.MediaDownloader,
    private val manuals: GameManuals,
    private val metadataStore: ShortcutMetadataStore,
    layoutsProvider: com.k2.consolelauncher.core.domain.MediaLayoutsProvider
) : ShortcutMediaGateway {

    private val settingsFlow = settingsRepository.artworkFlow
    /**
     * layoutFlow is called once, at construction, and mediaSettings hands out that same flow on
     * every call.
     */
    private val layoutConfig = layoutsProvider.layoutFlow()

    /**
     * Every message passed here is shown through showError, whatever its content.
     */
    override fun showMessage(message: String) = notifications.showError(message)

    override fun shortcutData(id: String) = indexRepository.shortcutData(id)

    override val settingsFlowForObserve get() = settingsFlow

    override fun mediaSettings() = layoutConfig

    override suspend fun setManual(entity: ShortcutEntity, source: PlatformFileMediaSource) =
        manuals.set(entity, source.file)

    /**
     * Returns false when fromType has no custom file or its extension is not accepted by toType.
     * Otherwise it goes through setImage, so metadata and the model key are updated as for any
     * other image.
     */
    override suspend fun copyImage(entity: ShortcutEntity, fromType: ImageType, toType: ImageType): Boolean {
        val file = imageService.getCustomImageFile(entity, fromType) ?: return false
        // The target type has to accept the file's extension
        val extension = file.extension.lowercase(Locale.ROOT)
        if (!toType.extensions.contains(extension)) {
            return false
        }
        return setImage(entity, PlatformFileMediaSource(file), toType)
    }

    /**
     * True exactly when composeIconSources finds composite square tile art for a retro or app
     * entity.
     */
    override suspend fun isIconComposed(entity: ShortcutEntity): Boolean =
        composeIconSources(entity) != null

    override suspend fun loadMediaImages(
        data: ShortcutData,
        sources: ScraperSources,
        query: String
    ): MediaSearchResult? {
        // Yields null when no scraper can be built, for example when the ordinal 2 branch finds no
        // stored credentials.
        val source = createSource(data, sources) ?: return null
        source.loadImages(query)
        // toList copies the images as they stand after loadImages has finished.
        return MediaSearchResult(source.images.toList(), source.failureKind)
    }

    override fun scrapeAll(entity: ShortcutEntity, name: String) {
        // The notification text is built from the shortcut name through the string resolver.
        val message = strings.format(name, id = 2131888002)
        notifications.dispatch(NotificationIcon.Search, message) {
            scrapeService.scrapeIfNeeded(entity)
        }
    }

    override suspend fun customImageModel(data: ShortcutData, type: ImageType, version: Int): Any? {
        // A game-file image takes precedence over a custom image. Its lookup runs on the IO
        // dispatcher because it reads storage.
        val gameFileImage = withContext(Dispatchers.IO) {
            imageService.resolveGameFileImage(
                data.entity,
                type,
                OwnPictures.ownImageTypes(data.metadata)
            )
        }
        if (gameFileImage != null) {
            val file = gameFileImage.file
            val path = file.path
            // For type Icon and version 3 the last key part is "Icon-v3". One key serves both the
            // memory and disk caches, so a new version or file version misses both.
            val key = buildKey(gameFileImage.version, path, "${type.name}-v$version")
            return ImageRequest.Builder(context)
                .data(file)
                .memoryCacheKey(key)
                .diskCacheKey(key)
                .memoryCachePolicy(CachePolicy.ENABLED)
                .diskCachePolicy(CachePolicy.ENABLED)
                .build()
        }

        // Fallback to the custom image file, keyed by the file timestamp so rewriting the file
        // changes the key. Returns null when neither image exists.
        val file = imageService.getCustomImageFile(data.entity, type) ?: return null
        val path = file.path
        val key = buildKey(getFileTimestamp(file), path, "${type.name}-v$version")
        return ImageRequest.Builder(context)
            .data(file)
            .memoryCacheKey(key)
            .diskCacheKey(key)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .diskCachePolicy(CachePolicy.ENABLED)
            .build()
    }

    override suspend fun saveComposedIcon(entity: ShortcutEntity, tintColor: Int): Boolean =
        withContext(Dispatchers.IO) {
            // The sources are resolved once, before export. The render lambda then only decodes
            // and draws.
            val sources = composeIconSources(entity)
            // The export gets four things: a check for an existing custom icon, the renderer, a
            // cache file, and a saver. The saver calls imageService.setImage directly, not this
            // class's setImage.
            val result = exportComposedIcon(
                { imageService.getCustomImageFile(entity, ImageType.Icon) != null },
                render@{
                    // The render returns null when there is no composite art, when the logo cannot
                    // be decoded, or when a background exists but cannot be decoded.
                    if (sources == null) return@render null
                    val backgroundFile = sources.background
                    val logo = loadScaledBitmap(sources.logo, 512) ?: return@render null
                    val background = if (backgroundFile == null) {
                        null
                    } else {
                        loadScaledBitmap(backgroundFile, 1024) ?: return@render null
                    }
                    val icon = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(icon)
                    val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
                    // Clearing to colour 0 leaves the icon fully transparent wherever no
                    // background is drawn.
                    canvas.drawColor(0)
                    if (background != null) {
                        // Center-crop the background to a square and tint it
                        val side = min(background.width, background.height)
                        // A 1920x1080 background gives side 1080, left 420 and top 0, so the
                        // middle 1080x1080 square is scaled down to 512x512.
                        val left = (background.width - side) / 2
                        val top = (background.height - side) / 2
                        canvas.drawBitmap(
                            background,
                            Rect(left, top, left + side, side + top),
                            RectF(0.0f, 0.0f, 512.0f, 512.0f),
                            paint
                        )
                        // The tint is drawn after the background and before the logo, so only the
                        // background is tinted.
                        canvas.drawColor(tintColor)
                    }
                    // The logo is fitted into 76% of the icon and centered
                    val scale = min(389.12f / logo.width, 389.12f / logo.height)
                    val width = logo.width * scale
                    val height = logo.height * scale
                    val x = (512.0f - width) / 2.0f
                    val y = (512.0f - height) / 2.0f
                    canvas.drawBitmap(logo, null, RectF(x, y, width + x, height + y), paint)
                    val stream = ByteArrayOutputStream()
                    // PNG is lossless, so the quality argument has no effect on the output.
                    icon.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    stream.toByteArray()
                },
                File(context.cacheDir, "composed-icon-${entity.id.hashCode()}.png"),
                { file -> imageService.setImage(entity, PlatformFile(file), ImageType.Icon, false) }
            )
            // Only the Saved result counts as success. Every other export result returns false.
            result == IconExportResult.Saved
        }

    override suspend fun gameFileArtTypes(data: ShortcutData): Set<ImageType> = withContext(Dispatchers.IO) {
        val ownPictures = OwnPictures.ownImageTypes(data.metadata)
        // Keeps each GameFileArt type whose game-file image resolves, using the own-picture set
        // read once from metadata.
        GameFileArt.artTypes.filterTo(HashSet()) { type ->
            imageService.resolveGameFileImage(data.entity, type, ownPictures) != null
        }
    }

    override suspend fun removeManual(entity: ShortcutEntity) = manuals.remove(entity)

    override suspend fun manualUri(entity: ShortcutEntity): String? {
        // Returns null when no manual is stored for the entity.
        val manual = manuals.find(entity) ?: return null
        return manual.getUri().toString()
    }

    override suspend fun removeImage(entity: ShortcutEntity, type: ImageType) {
        imageService.deleteImage(entity, type)
        // The own-picture flag for this type is cleared only after the image file has been
        // deleted.
        metadataStore.saveMetadata(entity.id) { OwnPictures.setOwnImage(it, type, false) }
    }

    override suspend fun removeAllImages(entity: ShortcutEntity) {
        imageService.removeAllImages(entity)
        // The fold clears the own-picture flag for every ImageType in a single metadata save.
        metadataStore.saveMetadata(entity.id) { metadata ->
            ImageType.entries.fold(metadata) { m, type -> OwnPictures.setOwnImage(m, type, false) }
        }
        // Nulling the model key happens after the files and flags are gone.
        imageService.updateImageModelKey(entity.id, null)
    }

    override suspend fun downloadMedia(
        downloadKey: String,
        directUrls: List<String>
    ): ShortcutMediaSource? {
        // Returns null when the download fails, leaving the caller without a source.
        val file = mediaDownloader.downloadMedia(downloadKey, directUrls) ?: return null
        return PlatformFileMediaSource(file)
    }

    override suspend fun setImage(
        entity: ShortcutEntity,
        source: ShortcutMediaSource,
        type: ImageType
    ): Boolean {
        // The source must be a PlatformFileMediaSource; other implementations fail this cast.
        val saved = imageService.setImage(entity, (source as PlatformFileMediaSource).file, type)
        if (!saved) {
            return false
        }
        // Metadata is touched only after a successful save, so a failed save leaves the
        // own-picture flags unchanged.
        metadataStore.saveMetadata(entity.id) { OwnPictures.setOwnImage(it, type, true) }
        // The model key is reset after the flag is stored. At this point saved is always true.
        imageService.updateImageModelKey(entity.id, null)
        return saved
    }

    // === Resolvers ===

    suspend fun composeIconSources(shortcut: ShortcutEntity): ComposedIconSources? {
        // Only retro and app shortcuts qualify, and only when the tile art is Composite. Any other
        // art or entity gives null.
        val composed = when (shortcut) {
            is RetroEntity,
            is ShortcutAppEntity -> {
                imageService.resolveSquareTileArt(shortcut) as? SquareTileArt.Composite
            }
            else -> null
        } ?: return null

        // The background is optional and the logo is required, matching ComposedIconSources.
        val backgroundFile = composed.background
            ?.let { File(it.file.path) }
        val logoFile = File(composed.logo.file.path)
        return ComposedIconSources(backgroundFile, logoFile)
    }

    suspend fun createSource(data: ShortcutData, sources: ScraperSources): ScraperSource? {
        // Ordinals 0 and 3 build the same scraper.
        when (sources.ordinal) {
            0 -> return scraperFactory.createSteamGridDbScraper()
            1 -> {
                val platformName = resolvePlatformName(data)
                // Reads the current value of the library settings flow without waiting for
                // updates.
                val regionPriority = settingsRepository.libraryFlow.value.regionPriority
                // A missing platform name is passed as an empty string.
                return LaunchBoxScraper(superClient, scraperFactory.searchCache, platformName.orEmpty(), regionPriority)
            }
            2 -> {
                // Without stored credentials no source is created, and loadMediaImages returns
                // null.
                val credentials = settingsRepository.getScreenScraperCredentials() ?: return null
                val platformName = resolvePlatformName(data)
                val entity = data.entity
                // Only the first file of a retro entity is used. Other entities pass null for both
                // the file name and the URI.
                val fileName = (entity as? RetroEntity)?.files?.firstOrNull()?.fileName
                val romUri = (entity as? RetroEntity)?.files?.firstOrNull()?.uri
                return scraperFactory.createScreenScraper(
                    context,
                    credentials,
                    platformName,
                    fileName,
                    romUri,
                    entity.id,
                    romHashComputer
                )
            }
            3 -> return scraperFactory.createSteamGridDbScraper()
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * PlatformEntity falls back to its short name when no platform info is found. Other entity
     * kinds yield null.
     */
    suspend fun resolvePlatformName(data: ShortcutData): String? = when (val e = data.entity) {
        is PlatformEntity -> {
            val shortName = e.shortName
            platformRepository.getPlatformInfo(shortName)?.platform?.name?.value ?: shortName
        }
        is RetroEntity -> {
            // "a_b_snes" gives "snes". An id without an underscore is used whole. The name comes
            // from the in-memory platform cache.
            val shortName = e.platformId.substringAfterLast('_', e.platformId)
            platformRepository.platformCache.infosByShortName[PlatformShortName(shortName)]?.platform?.name?.value ?: shortName
        }
        else -> null
    }

    // Decodes the file downsampled by powers of two until its longer side is at most about maxSize
    // pixels; null when the file cannot be decoded.
    private fun loadScaledBitmap(file: File, maxSize: Int): Bitmap? {
        // The first decode only reads the dimensions and allocates no pixels.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, bounds)
        // Non-positive bounds mean the file could not be decoded.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        var sample = 1
        // For a 4000-pixel side and maxSize 1024: 4000/2 = 2000 ≥ 1024 makes sample 2, then 4000/4
        // = 1000 < 1024 stops the loop, so the decode is 2000 pixels wide.
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= maxSize) sample *= 2
        return BitmapFactory.decodeFile(file.path, BitmapFactory.Options().apply { inSampleSize = sample })
    }

    // Helper class for composed icon sources
    class ComposedIconSources(
        val background: File?,
        val logo: File
    )
}

package com.k2.consolelauncher.shortcuts.domain

import android.content.Context
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.dsmeta.art.ArtEnsure
import com.k2.consolelauncher.dsmeta.art.NdsBannerArt
import com.k2.consolelauncher.dsmeta.io.ChannelByteSource
import com.k2.consolelauncher.dsmeta.nds.NdsFiles
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.data.ShortcutMetadataStore
import java.io.File
import java.io.FileInputStream
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import com.k2.consolelauncher.core.model.LogCategory
/**
 * [GameFileArtSource] for DS games: extracts the banner art of an NDS ROM (loose or
 * inside a .zip) into a cache and serves the cached icon from there.
 *
 * Ownership is decided by the extension allow-list in [NdsFiles]; .zip and .7z
 * archives only count when their platform is NDS.
 */
class NdsBannerService(
    private val context: Context,
    metadataStore: ShortcutMetadataStore,
    private val indexRepository: ShortcutIndexRepository,
    private val artVersion: GameFileArtVersion,
) : GameFileArtSource {
    private val artCache = GameFileArtCache(context, metadataStore)

    private val bannerArt =
        NdsBannerArt(context.cacheDir!!)

    // Serializes banner extractions.
    private val mutex = Mutex()

    // .7z entities are recorded here; their extraction is never attempted.
    private val _pendingIds = HashSet<ShortcutId>()

    // The cached icon for this game, or null when the cache holds nothing.
    override fun stillFor(
        entity: ShortcutEntity,
        type: ImageType,
        shouldBadge: Boolean,
    ): GameFileStill? {
        val retro = entity as? RetroEntity ?: return null
        val file = retro.primaryFile() ?: return null
        val name = file.fileName
        // Unlike isCandidate, this check never looks up the platform, so any .zip file reaches the
        // cache lookup; a non-NDS archive simply finds no cached icon.
        if (name.substringAfterLast('.', "")
                .lowercase(Locale.ROOT) !in NdsFiles.extensions &&
            !name.substringAfterLast('.', "").equals("zip", ignoreCase = true)
        ) {
            return null
        }
        return when (type) {
            ImageType.Icon -> bannerArt.cache.findExisting(artCache.cacheKeyOf(entity), "icon.png")?.let { GameFileStill(it) }
            else -> null // only the icon is cached
        }
    }

    // Produces the cached banner art for [entity] if absent and reports whether
    // the cache now holds it. Runs off the main thread; one extraction at a time
    // under [mutex]. Failures are logged and reported as false.
    override suspend fun fetchArt(entity: ShortcutEntity): Boolean =
        withContext(Dispatchers.IO) {
            val retro = entity as? RetroEntity ?: return@withContext false
            val file = retro.primaryFile() ?: return@withContext false
            val name = file.fileName
            // A .7z file only has its id recorded and always reports false, even when its platform
            // is NDS, so no stream is ever opened for it.
            if (name.substringAfterLast('.', "").equals("7z", ignoreCase = true)) {
                synchronized(_pendingIds) {
                    _pendingIds.add(ShortcutId.of(retro.id))
                }
                return@withContext false
            }
            if (!isCandidate(entity)) return@withContext false
            mutex.withLock {
                try {
                    // The cache key is derived from the file URI before the descriptor is opened,
                    // so a file that yields no key is never read.
                    val key = artCache.computeFileKey(file.uri) ?: return@withLock false
                    val descriptor = context.contentResolver.openFileDescriptor(file.uri, "r")
                        ?: return@withLock false
                    // The descriptor is closed once bannerArt.ensureBanner returns, so the source
                    // factory must be used within that call.
                    val result = descriptor.use {
                        bannerArt.ensureBanner(key, name, artCache.metadataOf(entity)) {
                            ChannelByteSource(FileInputStream(descriptor.fileDescriptor).channel, descriptor.fd)
                        }
                    }
                    // Only a fresh extraction bumps the art version; a result that was already
                    // cached leaves it unchanged.
                    if (result == ArtEnsure.Extracted) {
                        artVersion.increment()
                    }
                    result.ready
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    ClLog.warn(
                        LogCategory.Storage,
                        TAG,
                        "DS banner failed: " + e.javaClass.simpleName,
                        null,
                    )
                    false
                }
            }
        }

    /**
     * Loose files pass on their extension alone; .zip and .7z need an index lookup of the
     * platform, which is why this suspends.
     */
    suspend fun isCandidate(entity: ShortcutEntity): Boolean {
        val retro = entity as? RetroEntity ?: return false
        val file = retro.primaryFile() ?: return false
        val name = file.fileName
        if (name.substringAfterLast('.', "").lowercase(Locale.ROOT) in NdsFiles.extensions) return true
        val ext = name.substringAfterLast('.', "")
        // Archives count only when their platform is NDS.
        if (!ext.equals("zip", ignoreCase = true) && !ext.equals("7z", ignoreCase = true)) return false
        // A missing platform entry, or one that is not a PlatformEntity, counts as not NDS.
        val platform = indexRepository.getEntity(retro.platformId)
        return (platform as? PlatformEntity)?.shortName == "nds"
    }

    suspend fun bannerFile(entity: ShortcutEntity): File? =
        withContext(Dispatchers.IO) {
            val retro = entity as? RetroEntity
            // A non-retro entity, one with no primary file or one with no computable key passes a
            // null key to the cache.
            val key = retro?.primaryFile()?.let { artCache.computeFileKey(it.uri) }
            bannerArt.cache.findExisting(key, "nds")
        }

    suspend fun iconFile(entity: ShortcutEntity): File? =
        withContext(Dispatchers.IO) {
            val retro = entity as? RetroEntity
            val key = retro?.primaryFile()?.let { artCache.computeFileKey(it.uri) }
            bannerArt.cache.findExisting(key, "icon.png")
        }

    companion object {
        private const val TAG = "NdsBannerService"
    }
}

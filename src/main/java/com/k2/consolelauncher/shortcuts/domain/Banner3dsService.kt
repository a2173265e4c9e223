/*
 * Supplies 3DS banner art for retro shortcuts whose primary file's lowercased extension is in
 * BannerFiles.EXTENSIONS. fetchArt opens that file through the content resolver and passes it to
 * ThreeDsBannerArt.ensure, using the file key computed by GameFileArtCache. stillFor and
 * bannerFile only look up files already in the banner cache under that same key and never extract.
 * A mutex lets one ensure run at a time, and each Extracted result bumps the shared
 * GameFileArtVersion.
 */
package com.k2.consolelauncher.shortcuts.domain

import android.content.Context
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.dsmeta.art.ArtEnsure
import com.k2.consolelauncher.dsmeta.art.ThreeDsBannerArt
import com.k2.consolelauncher.dsmeta.diorama.BannerFiles
import com.k2.consolelauncher.dsmeta.io.ChannelByteSource
import com.k2.consolelauncher.shortcuts.data.ShortcutMetadataStore
import java.io.File
import java.io.FileInputStream
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import com.k2.consolelauncher.core.model.LogCategory
class Banner3dsService(
    private val context: Context,
    metadataStore: ShortcutMetadataStore,
    private val version: GameFileArtVersion,
) : GameFileArtSource {
    private val artCache = GameFileArtCache(context, metadataStore)
    private val bannerArt = ThreeDsBannerArt(context.cacheDir)
    private val mutex = Mutex()

    /**
     * Banner and Background need both a "banner" diorama and a "png" cover, and Background is
     * offered only when animation is supported; Icon reads "icon.png", and every other slot gets
     * null.
     */
    override fun stillFor(shortcut: ShortcutEntity, slot: ImageType, supportsAnimation: Boolean): GameFileStill? {
        if (!hasBanner(shortcut)) return null
        return when (slot) {
            ImageType.Banner, ImageType.Background -> {
                if (slot == ImageType.Background && !supportsAnimation) return null
                val key = artCache.cacheKeyOf(shortcut)
                val diorama = bannerArt.cache.findExisting(key, "banner")
                if (diorama == null) null else if (bannerArt.cache.findExisting(key, "banner") == null) null else {
                    val cover = bannerArt.cache.findExisting(key, "png")
                    if (cover == null) null else GameFileStill(cover, LiveScene(SceneKind.Diorama3ds, diorama.absolutePath))
                }
            }
            ImageType.Icon -> {
                val key = artCache.cacheKeyOf(shortcut)
                val icon = bannerArt.cache.findExisting(key, "icon.png")
                icon?.let { GameFileStill(it) }
            }
            else -> null
        }
    }

    /**
     * Returns false for non-retro shortcuts, a missing file, an unsupported extension, a null file
     * key or any non-cancellation failure; otherwise it returns the ready flag of the ensure
     * result.
     */
    override suspend fun fetchArt(shortcut: ShortcutEntity): Boolean = withContext(Dispatchers.IO) {
        if (shortcut !is RetroEntity) return@withContext false
        val file = shortcut.primaryFile() ?: return@withContext false
        val name = file.fileName
        // Only files whose lowercased extension is in BannerFiles.EXTENSIONS are handled;
        // "GAME.3DS" matches the same as "game.3ds".
        if (name.substringAfterLast('.', "").lowercase(Locale.ROOT) !in BannerFiles.EXTENSIONS) return@withContext false
        // The lock spans ensure, so ensure calls never overlap, even across different shortcuts.
        mutex.withLock {
            try {
                // A null key ends the call with false, and withLock still releases the mutex on
                // this non-local return.
                val key = artCache.computeFileKey(file.uri) ?: return@withContext false
                val meta = artCache.metadataOf(shortcut)
                val result = bannerArt.ensure(key, name, meta) {
                    // The source owns the descriptor and closes it with the channel.
                    context.contentResolver.openFileDescriptor(file.uri, "r")?.let { pfd ->
                        ChannelByteSource(FileInputStream(pfd.fileDescriptor).channel, pfd.fd, pfd)
                    }
                }
                // Only an Extracted result bumps the version; any other result leaves it
                // unchanged.
                if (result == ArtEnsure.Extracted) version.increment()
                result.ready
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ClLog.warn(LogCategory.Storage, "Banner3dsService", "3DS banner failed: ${e.javaClass.simpleName}", null)
                false
            }
        }
    }

    /**
     * Applies the same extension rule as fetchArt without opening the file or touching the cache.
     */
    fun hasBanner(shortcut: ShortcutEntity): Boolean {
        if (shortcut !is RetroEntity) return false
        val name = shortcut.primaryFile()?.fileName ?: return false
        return name.substringAfterLast('.', "").lowercase(Locale.ROOT) in BannerFiles.EXTENSIONS
    }

    /**
     * Looks up the cached diorama on the IO dispatcher without taking the mutex or extracting
     * anything.
     */
    suspend fun bannerFile(shortcut: ShortcutEntity): File? = withContext(Dispatchers.IO) {
        if (shortcut !is RetroEntity) return@withContext null
        val file = shortcut.primaryFile() ?: return@withContext null
        val key = artCache.computeFileKey(file.uri)
        bannerArt.cache.findExisting(key, "banner")
    }
}

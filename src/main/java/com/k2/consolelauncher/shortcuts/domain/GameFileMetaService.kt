/*
 * Decides whether a retro shortcut's primary file is a GameCube, Wii or Wii U game and, if so,
 * pulls icon, banner and logo art out of it into a cache keyed per file. fetchArt runs on the IO
 * dispatcher, computes the file key and passes GameFileMetaArt a provider lambda, which leaves
 * opening the file to ensureArt. stillFor never extracts; it only looks up art already in the
 * cache. kindOf and stillFor apply the same extension sets, and kindOf also uses the platform's
 * short name from the index repository.
 */
package com.k2.consolelauncher.shortcuts.domain

import android.content.Context
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.dsmeta.art.ArtEnsure
import com.k2.consolelauncher.dsmeta.art.GameFileMetaArt
import com.k2.consolelauncher.dsmeta.art.MetaSlot
import com.k2.consolelauncher.dsmeta.gamefile.GameFileFormats
import com.k2.consolelauncher.shortcuts.data.ContentRomFileAccess
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.data.ShortcutMetadataStore
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import com.k2.consolelauncher.core.model.LogCategory
/**
 * Extracts art from game files into a file-backed cache and serves it as stills.
 *
 * Extraction is serialised with a mutex; failures are logged and reported as not ready.
 * When new art has been extracted, [GameFileArtVersion] is incremented.
 */
class GameFileMetaService(
    context: Context,
    metadataStore: ShortcutMetadataStore,
    private val indexRepository: ShortcutIndexRepository,
    private val version: GameFileArtVersion,
) : GameFileArtSource {

    private val artCache = GameFileArtCache(context, metadataStore)
    private val metaArt = GameFileMetaArt(context.cacheDir)
    private val romFileAccess = ContentRomFileAccess(context)
    /**
     * Shared by every fetchArt call on this instance, so only one extraction runs at a time.
     */
    private val mutex = Mutex()

    /** True when [kindOf] recognises the shortcut's game file. */
    suspend fun isCandidate(entity: ShortcutEntity): Boolean = kindOf(entity) != null

    override suspend fun fetchArt(entity: ShortcutEntity): Boolean = withContext(Dispatchers.IO) {
        val retro = entity as? RetroEntity ?: return@withContext false
        val file = retro.primaryFile() ?: return@withContext false
        // Checked after the cheap casts; a null kind means the file is not a recognised game, so
        // nothing is extracted.
        val kind = kindOf(entity) ?: return@withContext false
        var ready = false
        mutex.withLock {
            try {
                val fileKey = artCache.computeFileKey(file.uri)
                // A null key leaves ready false and leaves the cache untouched.
                if (fileKey != null) {
                    val sourceKey = file.uri.toString()
                    val metadata = artCache.metadataOf(entity)
                    // The ROM is opened only if ensureArt invokes this lambda; the URI string
                    // serves as the source key.
                    val provider = { romFileAccess.providerFor(sourceKey, file, kind) }
                    val result = metaArt.ensureArt(fileKey, metadata, provider)
                    // Only a fresh extraction increments the version; art that was already present
                    // leaves it unchanged.
                    if (result === ArtEnsure.Extracted) {
                        version.increment()
                    }
                    ready = result.ready
                }
            } catch (e: CancellationException) {
                // Rethrown before the generic catch, so cancellation is neither logged nor
                // swallowed as a failure.
                throw e
            } catch (e: Exception) {
                // Only the exception's class name is logged, and ready stays false.
                ClLog.warn(LogCategory.Storage, "GameFileMetaService", "game file meta failed: ${e.javaClass.simpleName}", null)
            }
        }
        ready
    }

    override fun stillFor(entity: ShortcutEntity, type: ImageType, isOled: Boolean): GameFileStill? {
        val retro = entity as? RetroEntity ?: return null
        val file = retro.primaryFile() ?: return null
        val fileName = file.fileName ?: return null
        val ext = fileName.substringAfterLast('.', "").lowercase()
        // Uses the same extension test as kindOf but skips the platform lookup, so it stays
        // non-suspending.
        if (ext !in GameFileFormats.archiveFormats && ext !in GameFileFormats.primaryFormats && ext !in GameFileFormats.secondaryFormats) return null
        val slot =
            when (type) {
                ImageType.Icon -> MetaSlot.Icon
                ImageType.Banner -> MetaSlot.Banner
                ImageType.Logo -> MetaSlot.Logo
                else -> null
            } ?: return null
        // The key comes from cacheKeyOf here, not from computeFileKey as in fetchArt.
        val fileKey = artCache.cacheKeyOf(entity)
        val cached = metaArt.cache.findExisting(fileKey, slot.extension) ?: return null
        return GameFileStill(cached)
    }

    enum class Kind {
        GameCube,
        Wii,
        WiiU,
    }

    /** Classifies a shortcut into gc/wii/wiiu or null if not a recognised game-file shape. */
    suspend fun kindOf(entity: ShortcutEntity): Kind? {
        val retro = entity as? RetroEntity ?: return null
        val file = retro.primaryFile() ?: return null
        val fileName = file.fileName ?: return null
        val ext = fileName.substringAfterLast('.', "").lowercase()
        when {
            // Archive extensions always mean Wii U, with no repository lookup.
            ext in GameFileFormats.archiveFormats -> return Kind.WiiU
            ext !in GameFileFormats.primaryFormats && ext !in GameFileFormats.secondaryFormats -> return null
        }
        // A missing entity or a non-platform entity gives a null short name, which classify treats
        // as a non-match for the other formats.
        val platformShort = (indexRepository.getEntity(retro.platformId) as? PlatformEntity)?.shortName
        return classify(fileName, platformShort)
    }

    companion object {
        /** Maps a game file name and its platform's short name to a [Kind], or null. */
        fun classify(fileName: String, platformShortName: String?): Kind? {
            // The extension is lowercased, so "Game.ABC" and "game.abc" classify alike. A name
            // with no dot yields an empty extension.
            val ext = fileName.substringAfterLast('.', "").lowercase()
            if (ext in GameFileFormats.archiveFormats) return Kind.WiiU
            // Short names are compared exactly and case-sensitively, so "GC" does not match.
            if (platformShortName == "gc" && ext in GameFileFormats.primaryFormats) return Kind.GameCube
            // Both "wii" and "wiiware" map to the Wii kind.
            if ((platformShortName == "wii" || platformShortName == "wiiware") && ext in GameFileFormats.secondaryFormats) return Kind.Wii
            return null
        }
    }
}

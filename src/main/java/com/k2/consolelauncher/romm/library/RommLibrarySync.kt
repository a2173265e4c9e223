/*
 * Refreshes one RomM server's library into a local cache and reports whether the stored library
 * changed. `refresh` wraps `read` and turns any non-cancellation failure into a saved error and a
 * `Failed` outcome. `read` checks the server version, maps the server's platforms onto the
 * launcher's platforms, and reads roms for each mapped platform through `readPlatform`. Platforms
 * whose cached roms all carry timestamps are read incrementally; the others are read in full. It
 * then builds cache rows and a generation number, and writes everything through a single
 * `applyChange`.
 */
package com.k2.consolelauncher.romm.library

import com.k2.consolelauncher.core.domain.ClPlatformDirectory
import com.k2.consolelauncher.core.domain.games.GameIdentity
import com.k2.consolelauncher.romm.api.Rom
import com.k2.consolelauncher.romm.api.RommApi
import com.k2.consolelauncher.romm.api.RommException
import com.k2.consolelauncher.romm.api.RommFailure
import com.k2.consolelauncher.romm.api.RommFeature
import com.k2.consolelauncher.romm.api.ServerSupport
import com.k2.consolelauncher.romm.api.parseSupport
import java.security.MessageDigest
import java.time.Instant
import java.time.OffsetDateTime
import java.util.concurrent.CancellationException

/**
 * `clock` supplies the sync time in epoch milliseconds, and `pageSize` is the limit sent with each
 * rom page request.
 */
class RommLibrarySync(
    private val cache: RommLibraryCache,
    private val platformDirectory: ClPlatformDirectory,
    private val clock: () -> Long = { Instant.now().toEpochMilli() },
    private val pageSize: Int = 100,
) {

    // Coroutine cancellation is rethrown so callers still see it. Any other exception becomes a
    // readable reason: a forbidden response uses the library feature's message, a
    // not-authenticated response asks the user to sign in, and other errors use their message or,
    // if that is blank, the exception class name.
    suspend fun refresh(serverId: String, api: RommApi): RefreshOutcome = try {
        read(serverId, api)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        val rommFailure = (e as? RommException)?.failure
        val reason = when (rommFailure) {
            is RommFailure.Forbidden -> RommFeature.Library.unavailableMessage()
            is RommFailure.NotAuthenticated -> "Sign in again"
            else -> e.message?.takeIf { it.isNotBlank() } ?: e::class.java.simpleName
        }
        // A failure while saving the error is swallowed, so the caller still receives `Failed`
        // with the original reason.
        runCatching { cache.saveSyncError(serverId, reason) }
        RefreshOutcome.Failed(reason = reason)
    }

    // Every precondition check throws before anything is written, so a failed read leaves the
    // cache untouched apart from the error that `refresh` records.
    private suspend fun read(serverId: String, api: RommApi): RefreshOutcome {
        val heartbeat = api.heartbeat()
        if (heartbeat.parseSupport() !is ServerSupport.Supported) {
            throw ReadFailed("Update RomM to 5.0 or newer")
        }

        val remotePlatforms = api.platforms()
        if (remotePlatforms.isEmpty()) throw ReadFailed("The server listed no platforms")

        val clPlatforms = platformDirectory.fetchPlatforms()
        if (clPlatforms.isEmpty()) throw ReadFailed("CL's platforms are not loaded")

        val remoteRomIds = api.romIds().toSet()
        val cached = cache.getCachedRoms(serverId)
        // An empty id list is accepted only when nothing is cached; otherwise every cached rom
        // would land in `removedRomIds`.
        if (remoteRomIds.isEmpty() && cached.isNotEmpty()) throw ReadFailed("The server listed no roms")

        // The user's stored `choice` per platform is carried over onto the freshly listed
        // platforms.
        val existingByPlatform = cache.getPlatforms(serverId).associateBy { it.platformId }
        val cachedPlatforms = remotePlatforms.map { platform ->
            CachedPlatform(
                serverId = serverId,
                platformId = platform.id,
                slug = platform.slug,
                fsSlug = platform.fsSlug,
                name = platform.displayName ?: platform.name,
                libretroSlug = platform.libretroSlug,
                romCount = platform.romCount,
                choice = existingByPlatform[platform.id]?.choice,
            )
        }
        val mappings = cachedPlatforms.associate { it.platformId to RommPlatformMapper.mapPlatform(it, clPlatforms) }
        // Only platforms that map to a launcher platform have their roms read.
        val mappedPlatforms = cachedPlatforms.filter { mappings.getValue(it.platformId) is PlatformMapping.Mapped }

        val cachedRoms = cached.groupBy { it.platformId }
        val updatedRoms = LinkedHashMap<Int, Rom>()

        for (platform in mappedPlatforms) {
            val previous = cachedRoms[platform.platformId].orEmpty()
            // Only read incrementally when every cached rom has a parseable timestamp
            val since = run {
                // The incremental cutoff is the raw `updatedAt` string whose parsed instant is
                // latest. An empty cache yields null, and so does any null or unparseable
                // timestamp, which forces a full read. For example, three cached roms with one
                // missing `updatedAt` give 2 ≠ 3, so there is no cutoff.
                previous.mapNotNull { it.updatedAt }
                    .takeIf { it.size == previous.size }
                    ?.maxByOrNull { runCatching { OffsetDateTime.parse(it).toInstant() }.getOrNull() ?: return@run null }
            }
            // Roms the server returns but does not list in `romIds` are dropped.
            readPlatform(api, platform.platformId, since).forEach { rom ->
                if (rom.id in remoteRomIds) updatedRoms[rom.id] = rom
            }
        }

        val unmappedPlatformIds = cachedPlatforms.filter { mappings.getValue(it.platformId) !is PlatformMapping.Mapped }
            .map { it.platformId }
            .toSet()
        // A cached rom is deleted when the server no longer lists it or when its platform is now
        // unmapped.
        val removedRomIds = cached.filter { it.romId !in remoteRomIds || it.platformId in unmappedPlatformIds }
            .map { it.romId }
            .toSet()
        val refreshedRoms = updatedRoms.values.map { rom ->
            val supportedFiles = rom.supportedFiles
            val firstFile = supportedFiles.firstOrNull()
            val meta = rom.metadatum
            val singleFileRom = supportedFiles.isEmpty() && rom.hasSimpleSingleFile
            // Rom-level hashes are used only when the rom has a supported file or is a simple
            // single file. File-level hashes from the first supported file always take precedence.
            val trusted = firstFile != null || singleFileRom
            
            val safeCrc = RommIdentity.trimToNull(firstFile?.crcHash ?: rom.crcHash?.takeIf { trusted })
            // Size is attached to the identity only alongside a CRC, and only when it is positive.
            val safeSize = when {
                safeCrc == null -> null
                firstFile != null -> firstFile.sizeBytes
                else -> rom.fsSizeBytes
            }?.takeIf { it > 0L }
            
            CachedRom(
                serverId = serverId,
                romId = rom.id,
                platformId = rom.platformId,
                title = rom.displayName,
                sizeBytes = if (supportedFiles.isEmpty()) rom.fsSizeBytes else supportedFiles.sumOf { it.sizeBytes },
                sha1 = firstFile?.sha1Hash?.lowercase() ?: rom.takeIf { it.hasSimpleSingleFile }?.sha1Hash?.lowercase(),
                identity = GameIdentity(
                    titleId = RommIdentity.trimToNull(rom.titleId),
                    raHash = RommIdentity.trimToNull(firstFile?.raHash ?: rom.raHash?.takeIf { trusted })?.lowercase(),
                    chdSha1 = RommIdentity.trimToNull(firstFile?.chdSha1Hash)?.lowercase(),
                    md5 = RommIdentity.trimToNull(firstFile?.md5Hash ?: rom.md5Hash?.takeIf { trusted })?.lowercase(),
                    crc = safeCrc?.lowercase(),
                    size = safeSize,
                    providerIds = buildSet {
                        rom.igdbId?.let { add("igdb:$it") }
                        rom.sgdbId?.let { add("sgdb:$it") }
                        rom.mobyId?.let { add("moby:$it") }
                        rom.ssId?.let { add("ss:$it") }
                        rom.raId?.let { add("ra:$it") }
                        rom.launchboxId?.let { add("launchbox:$it") }
                        rom.hasheousId?.let { add("hasheous:$it") }
                        rom.tgdbId?.let { add("tgdb:$it") }
                        RommIdentity.trimToNull(rom.flashpointId)?.let { add("flashpoint:$it") }
                        rom.hltbId?.let { add("hltb:$it") }
                        rom.steamId?.let { add("steam:$it") }
                        RommIdentity.trimToNull(rom.libretroId)?.let { add("libretro:$it") }
                    },
                    regions = rom.regions.mapNotNull(RommIdentity::trimToNull),
                    revision = RommIdentity.trimToNull(rom.revision),
                ),
                artHash = rom.pathCoverSmall?.takeIf { it.isNotBlank() }?.let { url ->
                    url.replace("ts=", "").takeIf { it.isNotBlank() } ?: url
                },
                updatedAt = rom.updatedAt,
                missing = rom.missingFromFs,
                meta = meta?.let { RomMeta(it.genres, it.gameModes, it.playerCount, it.firstReleaseDate) } ?: RomMeta(),
            )
        }
        
        val existingRomsMap = cached.associateBy { it.romId }
        val romsAdded = refreshedRoms.count { !existingRomsMap.containsKey(it.romId) }
        // A rom counts as changed when its new row compares unequal to the cached row with the
        // same id.
        val romsMetadataChanged = refreshedRoms.count { stored ->
            val current = existingRomsMap[stored.romId]
            current != null && current != stored
        }

        // Roms present after the change: refreshed ones plus cached ones that were neither removed nor re-read
        val activeRoms = (refreshedRoms + cached.filter { it.romId !in removedRomIds && !updatedRoms.containsKey(it.romId) })
            .filter { !it.missing }
        // The generation hashes the sorted ids of non-missing roms, their greatest `updatedAt`
        // string, and each platform's id with its mapping. A change to any of these yields a
        // different generation.
        val digest = MessageDigest.getInstance("SHA-256")
        activeRoms.map { it.romId }.sorted().forEach { romId ->
            digest.update("$romId,".toByteArray(Charsets.UTF_8))
        }
        digest.update("|${activeRoms.mapNotNull { it.updatedAt }.maxOrNull() ?: ""}|".toByteArray(Charsets.UTF_8))
        cachedPlatforms
            .sortedBy { it.platformId }
            .forEach { cachedPlatform ->
                digest.update("${cachedPlatform.platformId}=${mappings[cachedPlatform.platformId]};".toByteArray(Charsets.UTF_8))
            }
        val hash = digest.digest()
        var generationBits = 0L
        // The first 8 hash bytes are packed big-endian into a Long. For example, a leading byte of
        // 0x80 sets the sign bit, which the mask on the next line clears, and any result below 1
        // is raised to 1.
        for (index in 0 until 8) {
            generationBits = (generationBits shl 8) or (hash[index].toLong() and 0xffL)
        }
        val libraryGeneration = (generationBits and Long.MAX_VALUE).let { current -> if (current < 1L) 1L else current }
        // The previous generation is read before `applyChange` overwrites the status.
        val cleared = cache.getSyncStatus(serverId)
        val existingGeneration = cleared?.version
        val syncedAt = clock()
        val syncStatus = SyncStatus(
            serverId = serverId,
            lastReadAt = syncedAt,
            lastError = null,
            version = libraryGeneration,
            romCount = activeRoms.size,
        )
        cache.applyChange(
            CacheChange(
                serverId = serverId,
                platforms = cachedPlatforms,
                upserts = refreshedRoms,
                deleteRomIds = removedRomIds,
                status = syncStatus,
            )
        )
        // The outcome is `Updated` when there is no earlier generation, the generation moved, or
        // any rom was added, changed or removed.
        return if (existingGeneration == null || existingGeneration != libraryGeneration || romsAdded != 0 || romsMetadataChanged != 0 || removedRomIds.isNotEmpty()) {
            RefreshOutcome.Updated(libraryGeneration, romsAdded, romsMetadataChanged, removedRomIds.size)
        } else {
            RefreshOutcome.Unchanged(libraryGeneration)
        }
    }

    // This pages by offset until the running offset reaches the `total` reported by the latest
    // page. With 100 per page and a total of 250, it makes three calls at offsets 0, 100 and 200.
    private suspend fun readPlatform(api: RommApi, platformId: Int, updatedAfter: String?): List<Rom> {
        var offset = 0
        val pagedRoms = mutableListOf<Rom>()
        while (true) {
            val page = api.roms(
                limit = pageSize,
                offset = offset,
                platformIds = listOf(platformId),
                updatedAfter = updatedAfter,
                withFiles = true,
            )
            // An empty page before reaching `total` would never advance the offset, so it throws
            // instead of looping forever.
            if (page.items.isEmpty() && offset < page.total) throw ReadFailed("The server cut a page short")
            pagedRoms += page.items
            offset += page.items.size
            if (offset >= page.total) {
                val distinct = pagedRoms.distinctBy { it.id }
                // Repeated ids across pages are counted once here, so overlapping pages that pad
                // the count cause a failure.
                if (distinct.size < page.total) throw ReadFailed("The server returned fewer roms than it counted")
                return pagedRoms
            }
        }
    }
}

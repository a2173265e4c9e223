package com.k2.consolelauncher.shortcuts.data

import android.net.Uri
import androidx.room.InvalidationTracker
import androidx.room.withTransaction
import com.k2.consolelauncher.core.data.FileManager
import com.k2.consolelauncher.core.domain.CustomImageCache
import com.k2.consolelauncher.core.domain.getUri
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.shortcuts.data.db.CustomImageTable
import com.k2.consolelauncher.shortcuts.data.db.DatabaseBackupManager
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDao
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDatabase
import com.k2.consolelauncher.shortcuts.domain.getFileTimestamp
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import io.github.vinceglb.filekit.FileKit
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.cacheDir
import io.github.vinceglb.filekit.exists
import io.github.vinceglb.filekit.filesDir
import io.github.vinceglb.filekit.lastModified
import com.k2.consolelauncher.shortcuts.data.db.CustomImageKey as DbCustomImageKey

/**
 * Cache of user-supplied artwork backed by the `custom_images` table and the
 * `downloaded_media/` folder.
 *
 * The in-memory `index` maps `(packageName, profileSerial, imageType)` to the
 * stored URI string. It is kept in step with Room through an invalidation
 * observer, and rebuilt from disk by [loadImages] (full scan) or
 * [refreshIncremental] (rescans only the scopes whose manifest fingerprints
 * no longer match the files on disk).
 */
class CustomImageRepository(
    private val fileManager: FileManager,
    private val dao: ShortcutDao,
    private val database: ShortcutDatabase,
    private val externalScope: CoroutineScope,
    private val backupManager: DatabaseBackupManager,
    private val reloadDebounceMs: Long = 500L,
) : CustomImageCache {
    private val manifestStore by lazy {
        ArtworkManifestStore(fileManager.customImageManifest)
    }

    private val loadMutex = Mutex()
    private val observeMutex = Mutex()

    /**
     * Counts the writes this repository makes to `custom_images`. The table
     * observer compares it with [lastSeenGeneration] to tell its own writes
     * apart from outside changes.
     */
    private val generation = AtomicLong(0L)

    /** Value of [generation] seen at the last handled table notification. */
    private var lastSeenGeneration = 0L

    @Volatile
    var loaded = false
        private set

    /**
     * Set once the table observer is registered, so [startDbObservation]
     * registers only one.
     */
    @Volatile
    private var observing = false

    @Volatile
    private var index: ConcurrentHashMap<CustomImageKey, String> = ConcurrentHashMap()
    private val indexState = MutableStateFlow(IndexView(index))
    val indexFlow: StateFlow<IndexView> = indexState.asStateFlow()
    private val cacheHashes = ConcurrentHashMap<CustomImageKey, Long>()

    @Volatile
    private var iconIndex: Map<CustomImageKey, String> = emptyMap()

    init {
        // Registers the table observer as soon as the repository exists.
        externalScope.launch(Dispatchers.IO) {
            try {
                startDbObservation()
            } catch (e: Exception) {
                // A failure caused by cancelling the scope is swallowed. Any other failure is
                // rethrown while the coroutine is still active.
                if (isActive) throw e
            }
        }
    }

    /** Rebuilds index, table and manifest from a full scan of `downloaded_media/`. */
    override suspend fun loadImages() {
        fullPass(forceFull = false)
    }

    /**
     * Records [sourceUri] as the custom image for the given key: upserts the
     * Room row, updates the in-memory index and cache key, and requests a
     * backup.
     */
    suspend fun addImage(
        packageName: String,
        profileSerial: String,
        imageType: ImageType,
        sourceUri: PlatformFile,
    ) {
        withContext(Dispatchers.IO) {
            val key = CustomImageKey(packageName, profileSerial, imageType)
            val directPath =
                sourceUri.getUri()
                    .toString()
            // Bumped before the upsert so the invalidation this write causes is seen as the
            // repository's own write and does not reload the index.
            generation.incrementAndGet()
            dao.upsertCustomImage(
                CustomImageTable(packageName, profileSerial, imageType.name, directPath, true),
            )
            index[key] = directPath
            cacheHashes[key] = getFileTimestamp(sourceUri)
            publishIndex()
            loaded = true
            backupManager.requestFlush()
        }
    }

    /** Cache key for the image of the given key, computed once and then remembered. */
    fun computeCacheHash(
        packageName: String,
        profileSerial: String,
        imageType: ImageType,
        sourceUri: PlatformFile,
    ): Long {
        val key = CustomImageKey(packageName, profileSerial, imageType)
        // The first hash stored for a key wins, even if a later call passes a different sourceUri.
        // The entry stays until it is cleared or removed.
        cacheHashes[key]?.let { return it }
        return getFileTimestamp(sourceUri).also { cacheHashes[key] = it }
    }

    /**
     * Index lookup keyed by `(pkg, serial, type)`; icons fall back to the
     * index built from `downloaded_media/` at startup.
     *
     * `file` URIs resolve to their path on disk, any other scheme is used
     * as-is. Returns `null` when nothing is recorded.
     */
    fun resolveImageUri(
        packageName: String,
        profileSerial: String,
        imageType: ImageType,
    ): PlatformFile? {
        val key = CustomImageKey(packageName, profileSerial, imageType)
        // The icon fallback index is built once in initialize and is consulted only for Icon keys
        // missing from the main index.
        val raw = index[key] ?: (if (imageType == ImageType.Icon) iconIndex[key] else null) ?: return null

        val uri = Uri.parse(raw)
        val schemeIsFile = uri.scheme == "file"
        return if (!schemeIsFile) {
            PlatformFile(uri)
        } else {
            // A file URI without a path resolves to null, the same as no mapping.
            val path = uri.path ?: return null
            PlatformFile(File(path))
        }
    }

    /**
     * Starts the table observer and, unless the index is already loaded,
     * reads it from Room and builds the icon fallback index from
     * `downloaded_media/`.
     */
    suspend fun initialize() {
        withContext(Dispatchers.IO) {
            startDbObservation()
            loadMutex.withLock {
                // If addImage or a full pass has already set loaded, the index is in use and is
                // not read again from Room.
                if (loaded) return@withLock
                index = loadIndexFromDb()
                cacheHashes.clear()
                publishIndex()
                iconIndex =
                    ArtworkTree(fileManager.resolveInBase(DOWNLOADED_MEDIA_DIR), System.currentTimeMillis())
                        .indexSquareGrids()
                loaded = true
            }
        }
    }

    /**
     * Reads the whole `custom_images` table page by page, each page starting
     * after the last row of the previous one. Rows with an unknown type are
     * skipped.
     */
    private suspend fun loadIndexFromDb(): ConcurrentHashMap<CustomImageKey, String> {
        val out = ConcurrentHashMap<CustomImageKey, String>()
        var after: DbCustomImageKey? = null
        while (true) {
            val batch = if (after == null) dao.firstCustomImages() else dao.customImagesAfter(after.imageId, after.subfolder, after.imageType)
            out.putAll(
                buildMap {
                    for (row in batch) {
                        val type =
                            ImageType.entries.firstOrNull {
                                it.name == row.imageType
                            } ?: continue
                        put(CustomImageKey(row.imageId, row.subfolder, type), row.uri)
                    }
                },
            )
            // A short page means the table is exhausted. A table whose size is an exact multiple
            // of 500 costs one extra, empty query before this returns.
            if (batch.size < IMAGE_PAGE_SIZE) return out
            val last = batch.last()
            // Keyset paging starts the next page after this key, so the DAO must return rows in
            // the same key order.
            after = DbCustomImageKey(last.imageId, last.subfolder, last.imageType)
        }
    }

    /**
     * Returns `true` when [sourceUri] lies inside one of the app-owned roots.
     * Otherwise returns `false` when no image is recorded for the key, and
     * else what the DAO reports for the recorded path.
     */
    suspend fun mayDelete(
        packageName: String,
        profileSerial: String,
        imageType: ImageType,
        sourceUri: PlatformFile,
    ): Boolean {
        val downloaded = FileKit.filesDir
        val autoImported = FileKit.cacheDir

        val isOwnedFile =
            listOf(downloaded, autoImported).any { dir ->
                isContainedIn(sourceUri, dir)
            }

        // Files inside the app-owned roots are deletable without consulting Room.
        if (isOwnedFile) return true

        // The recorded index path for the key is passed to the DAO check as the prefix.
        val prefix = index[CustomImageKey(packageName, profileSerial, imageType)] ?: return false

        return withContext(Dispatchers.IO) {
            dao.mayDeleteCustomImage(packageName, profileSerial, imageType.name, prefix)
        } == true
    }

    /**
     * Rescans only the scopes whose manifest fingerprints no longer match the
     * files on disk, plus scopes that disappeared, and applies the difference.
     * Falls back to a full pass when no matching manifest is stored.
     */
    suspend fun refreshIncremental(): ArtworkRefreshResult =
        withContext(Dispatchers.IO) {
            initialize()
            val mediaRoot = fileManager.resolveInBase(DOWNLOADED_MEDIA_DIR)
            val manifest =
                manifestStore.load()?.takeIf {
                    // The manifest is trusted only if the version, the media root and the number
                    // of indexed entries all match. Otherwise a full rescan runs, and it returns
                    // EMPTY_RESULT if no scopes are found.
                    it.version == 1 &&
                        it.root == mediaRoot.getUri().toString() &&
                        it.entryCount == index.size
                } ?: return@withContext fullPass(forceFull = true)

            val tree = ArtworkTree(mediaRoot, System.currentTimeMillis())
            val topLevelDirs = LinkedHashSet<String>()
            val scopes = tree.listScopes(topLevelDirs) ?: return@withContext EMPTY_RESULT
            val scopePaths = scopes.map { it.path }.toSet()

            val changedScopes =
                scopes.filter { scope ->
                    val recorded = entriesUnder(manifest.dirs, scope.path)
                    // A scope is changed when it has no fingerprint of its own, or when any
                    // recorded file is missing, has a different modified time, or throws while
                    // being checked.
                    !recorded.containsKey(scope.path) ||
                        !recorded.all { (path, modifiedAt) ->
                            val file = path.split('/').fold(tree.root) { dir, part -> PlatformFile(dir, part) }
                            val matches =
                                try {
                                    file.exists() && file.lastModified().toEpochMilliseconds() == modifiedAt
                                } catch (e: Exception) {
                                    null
                                }
                            matches == true
                        }
                }
            val removedScopes =
                manifest.scopes
                    .filter { it !in scopePaths && it.substringBefore('/') !in topLevelDirs }
                    .toSet()
            if (changedScopes.isEmpty() && removedScopes.isEmpty()) return@withContext EMPTY_RESULT

            val scans = changedScopes.associateWith { tree.scan(it) }
            val changedPaths = changedScopes.mapTo(LinkedHashSet()) { it.path }
            val affectedPaths = changedPaths + removedScopes

            // Index keys grouped by the scope folder they live in.
            val keysByScope = HashMap<String, MutableList<CustomImageKey>>()
            for (key in index.keys) {
                // Rebuilds the scope path of an index key as "<serial>/<type dir>", so keys can be
                // matched to scanned scopes and removed scopes.
                val scopePath = "${key.profileSerial}/${key.imageType.folderName}"
                if (scopePath in affectedPaths) {
                    keysByScope.getOrPut(scopePath) { ArrayList() }.add(key)
                }
            }

            val removals = ArrayList<CustomImageKey>()
            val upserts = ArrayList<CustomImageTable>()
            for ((scope, scan) in scans) {
                keysByScope[scope.path]?.let { keys ->
                    for (key in keys) {
                        if (!scan.entries.containsKey(key)) {
                            removals.add(key)
                        }
                    }
                }
                for ((key, path) in scan.entries) {
                    // Only entries whose path actually differs are upserted, which keeps Room
                    // writes and invalidations small.
                    if (index[key] != path) {
                        upserts.add(CustomImageTable(key.packageName, key.profileSerial, key.imageType.name, path))
                    }
                }
            }
            for (scopePath in removedScopes) {
                keysByScope[scopePath]?.let { removals.addAll(it) }
            }
            applyDelta(removals, upserts)

            val fingerprints = ArrayList<Map.Entry<String, Long>>()
            for (scope in scopes) {
                // Unchanged scopes keep their previous fingerprints, so the next refresh still
                // compares them.
                val scopeFingerprints = scans[scope]?.dirs ?: entriesUnder(manifest.dirs, scope.path)
                fingerprints.addAll(scopeFingerprints.entries)
            }
            saveManifest(
                scopePaths,
                fingerprints.associateTo(LinkedHashMap<String, Long>()) { it.key to it.value },
            )

            ArtworkRefreshResult(false, scans.size, upserts.size, removals.size)
        }

    /** Manifest fingerprints recorded at [scopePath] or below it. */
    private fun entriesUnder(fingerprints: Map<String, Long>, scopePath: String): Map<String, Long> =
        fingerprints.filterKeys { it == scopePath || it.startsWith("$scopePath/") }

    /**
     * Remove a single `(pkg, serial, type)` mapping: deletes the Room row,
     * drops the index and cache entries and requests a backup.
     */
    suspend fun removeImage(
        packageName: String,
        profileSerial: String,
        imageType: ImageType,
    ) {
        withContext(Dispatchers.IO) {
            val key = CustomImageKey(packageName, profileSerial, imageType)
            // Generation is bumped only when a mapping exists, so a delete that changes no row
            // does not hide a later outside change from the observer.
            if (index.containsKey(key)) {
                generation.incrementAndGet()
            }
            dao.deleteCustomImage(packageName, profileSerial, imageType.name)
            index.remove(key)
            cacheHashes.remove(key)
            publishIndex()

            loaded = true
            backupManager.requestFlush()
        }
    }

    /** Removes the mappings of every image type for one `(pkg, serial)` pair. */
    suspend fun removeAllForEntity(
        packageName: String,
        profileSerial: String,
    ) {
        withContext(Dispatchers.IO) {
            if (ImageType.entries.any { index.containsKey(CustomImageKey(packageName, profileSerial, it)) }) {
                generation.incrementAndGet()
            }
            dao.deleteCustomImages(packageName, profileSerial)
            for (type in ImageType.entries) {
                val key = CustomImageKey(packageName, profileSerial, type)
                index.remove(key)
                cacheHashes.remove(key)
            }
            publishIndex()
            loaded = true
            backupManager.requestFlush()
        }
    }

    /**
     * Deletes the [removals] rows and upserts the [upserts] rows, both in
     * chunks of [UPSERT_BATCH_SIZE], then mirrors them into the in-memory
     * index and requests a backup.
     *
     * Each chunk bumps [generation] so the table observer does not reload
     * for these writes.
     */
    private suspend fun applyDelta(
        removals: List<CustomImageKey>,
        upserts: List<CustomImageTable>,
    ) {
        if (removals.isEmpty() && upserts.isEmpty()) return
        removals.chunked(UPSERT_BATCH_SIZE).forEach { chunk ->
            generation.incrementAndGet()
            // Each chunk of deletes commits as one transaction. This gives one invalidation per
            // chunk instead of one per row.
            database.withTransaction {
                chunk.forEach { key ->
                    dao.deleteCustomImage(
                        key.packageName,
                        key.profileSerial,
                        key.imageType.name,
                    )
                }
            }
        }
        upserts.chunked(UPSERT_BATCH_SIZE).forEach { chunk ->
            generation.incrementAndGet()
            dao.upsertCustomImages(chunk)
        }

        removals.forEach { key ->
            index.remove(key)
            cacheHashes.remove(key)
        }
        upserts.forEach { row ->
            val type = ImageType.valueOf(row.imageType)
            val key = CustomImageKey(row.imageId, row.subfolder, type)
            index[key] = row.uri
            // Changed paths drop their cached hash, so computeCacheHash recomputes it from the new
            // source.
            cacheHashes.remove(key)
        }
        publishIndex()

        backupManager.requestFlush()
    }

    /**
     * Reloads the index from Room. The read is retried, up to three reads in
     * total, while [generation] changes during it.
     */
    private suspend fun reloadFromDb() {
        var cached: ConcurrentHashMap<CustomImageKey, String>
        var attempts = 0
        do {
            val generationBefore = generation.get()
            cached = loadIndexFromDb()
            // If generation is unchanged, no repository write overlapped the read and the snapshot
            // is consistent. After three changed reads, the last snapshot is used anyway.
            if (generation.get() == generationBefore) break
            attempts++
        } while (attempts < 3)
        index = cached
        cacheHashes.clear()
        publishIndex()
        loaded = true
    }

    /**
     * Stores the scanned scope paths and their fingerprints, used by the next
     * [refreshIncremental].
     */
    private suspend fun saveManifest(
        discoveredMap: Set<String>,
        byPackage: LinkedHashMap<String, Long>,
    ) {
        manifestStore.save(
            ArtworkManifest(
                root = fileManager.resolveInBase(DOWNLOADED_MEDIA_DIR).getUri().toString(),
                entryCount = index.size,
                scopes = discoveredMap,
                dirs = byPackage,
            ),
        )
    }

    /**
     * Registers a Room invalidation observer on `custom_images`, once per
     * instance.
     *
     * After each notification the collector waits [reloadDebounceMs], drops a
     * notification that arrived meanwhile, and reloads the index from Room
     * unless [generation] moved since the last notification, which means the
     * change came from this repository. The observer is removed when the
     * collector ends.
     */
    private suspend fun startDbObservation() {
        observeMutex.withLock {
            if (observing) return
            // The flag is set before the observer is registered, under observeMutex. Concurrent
            // calls from init, initialize and fullPass register only one observer.
            observing = true
            val notifications = Channel<Unit>(Channel.CONFLATED)

            val observer =
                object : InvalidationTracker.Observer("custom_images") {
                    override fun onInvalidated(tables: Set<String>) {
                        notifications.trySend(Unit)
                    }
                }
            database.invalidationTracker.addObserver(observer)

            // ATOMIC start means the block begins even if the scope is cancelled before dispatch.
            // The finally clause therefore always runs, and the observer added above is always
            // removed.
            externalScope.launch(
                Dispatchers.IO,
                CoroutineStart.ATOMIC,
            ) {
                try {
                    // Room invalidation callbacks can fire in bursts. The channel is CONFLATED, so
                    // trySend never blocks or fails on a full buffer, and pending notifications
                    // collapse into at most one waiting signal.
                    for (notification in notifications) {
                        delay(reloadDebounceMs)
                        // Takes away a notification that arrived during the delay. Without this,
                        // one burst of writes would trigger a second reload straight after the
                        // first.
                        notifications.tryReceive()
                        val observedGeneration = generation.get()
                        // If generation moved since the last notification, this repository wrote
                        // the table itself and the index already matches, so no reload happens.
                        // The value is only recorded, so the next notification with no new writes
                        // counts as an outside change.
                        if (observedGeneration != lastSeenGeneration) {
                            lastSeenGeneration = observedGeneration
                        } else {
                            reloadFromDb()
                        }
                    }
                } finally {
                    database.invalidationTracker.removeObserver(observer)
                }
            }
        }
    }

    /**
     * Full scan of `downloaded_media/`: rebuilds the index, replaces the table
     * contents, starts the observer and rewrites the manifest. When
     * [forceFull] is set and no scopes can be discovered, returns
     * [EMPTY_RESULT] without changing anything.
     */
    private suspend fun fullPass(forceFull: Boolean): ArtworkRefreshResult =
        withContext(Dispatchers.IO) {
            val startedAt = System.currentTimeMillis()
            val tree =
                ArtworkTree(
                    fileManager.resolveInBase(DOWNLOADED_MEDIA_DIR),
                    startedAt,
                )

            val rootEntries = tree.listScopes(LinkedHashSet())
            if (rootEntries == null && forceFull) return@withContext EMPTY_RESULT

            val scopeScans =
                (rootEntries ?: emptyList()).associateWith { tree.scan(it) }
            val rebuiltIndex = ConcurrentHashMap<CustomImageKey, String>()
            val pkgCount = scopeScans.size

            scopeScans.values.forEach { rebuiltIndex.putAll(it.entries) }

            // Counts keys in the current index that the scan no longer finds. The result reports
            // this count as removals.
            val staleCount = index.keys.count { !rebuiltIndex.containsKey(it) }

            val dbRows = dao.allCustomImages()
            val dbIndex = LinkedHashMap<DbCustomImageKey, String>()
            for (row in dbRows) {
                dbIndex[DbCustomImageKey(row.imageId, row.subfolder, row.imageType)] = row.uri
            }

            // One bump before replaceCustomImages marks the whole table rewrite as the
            // repository's own change.
            generation.incrementAndGet()
            val upsertRows = ArrayList<CustomImageTable>(rebuiltIndex.size)
            for ((key, path) in rebuiltIndex) {
                val typeStr = key.imageType.name
                val lookup = DbCustomImageKey(key.packageName, key.profileSerial, typeStr)
                val exists = dbIndex[lookup]
                // The last field is true only when Room already held the same path for this key.
                val isPresent = exists != null && exists == path
                upsertRows.add(CustomImageTable(key.packageName, key.profileSerial, typeStr, path, isPresent))
            }
            dao.replaceAllCustomImages(upsertRows)
            index = rebuiltIndex
            cacheHashes.clear()
            publishIndex()
            loaded = true

            // Observation starts after the index is loaded, so the rewrite's own invalidation is
            // covered by the generation check.
            startDbObservation()
            saveManifest(
                scopeScans.keys.mapTo(LinkedHashSet()) { it.path },
                scopeScans.values
                    .flatMap { it.dirs.entries }
                    .associateTo(LinkedHashMap<String, Long>()) { it.key to it.value },
            )

            backupManager.requestFlush()

            ArtworkRefreshResult(true, pkgCount, rebuiltIndex.size, staleCount)
        }

    private fun publishIndex() {
        // A new IndexView is published even when the map instance is unchanged, so collectors see
        // changes that happen in place.
        indexState.value = IndexView(index)
    }

    companion object {
        /** Name of the folder, resolved through [FileManager], that holds the artwork files. */
        private const val DOWNLOADED_MEDIA_DIR = "downloaded_media"

        /** Max rows per Room write batch in [applyDelta]. */
        private const val UPSERT_BATCH_SIZE = 500

        /**
         * Page size for loadIndexFromDb. A page smaller than this ends the read.
         */
        private const val IMAGE_PAGE_SIZE = 500

        /** Result reported when a refresh has nothing to apply. */
        val EMPTY_RESULT = ArtworkRefreshResult(false, 0, 0, 0)
    }
}

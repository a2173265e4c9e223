package com.k2.consolelauncher.dsmeta.art

import java.io.File

internal class GameArtCache(
    val dir: File,
    val extrasKey: String,
    val markerExtension: String,
    val maxCached: Int,
) {
    /** The cached file for [extension], or null. No cache-hit touch. */
    fun findExisting(name: String?, extension: String): File? {
        if (name == null) return null
        val file = fileFor(name, extension)
        return file.takeIf { it.isFile }
    }

    fun fileFor(name: String, extension: String): File = File(dir, "$name.$extension")

    /** LRU by the [markerExtension] marker file; drops the oldest groups and their companions. */
    fun prune() {
        dir.mkdirs()
        if (markerExtension.isEmpty()) return
        val files = dir.listFiles() ?: return
        // Every file with a key belongs to a group; companions like icon.png share the key of
        // their marker.
        val groups = files.filter { it.isFile && it.cacheKey() != null }
        val markers = groups.filter { it.name == "${it.cacheKey()}.$markerExtension" }
            .sortedBy { it.lastModified() }
        // One slot below maxCached is kept free for the entry about to be written, so 300 markers
        // with a limit of 300 evicts the oldest one.
        val excess = (markers.size - maxCached.coerceAtLeast(0) + 1).coerceAtLeast(0)
        val evict = markers.take(excess).mapNotNull { it.cacheKey() }.toSet()
        if (evict.isEmpty()) return
        // Deletes the marker and every companion of an evicted key, so no orphaned images remain.
        groups.filter { it.cacheKey() in evict }.forEach { it.delete() }
    }

    /** Stores [marker] under [extrasKey], together with [fields], as the extras map. */
    suspend fun saveExtras(metadata: GameArtMetadata, marker: String, vararg fields: Pair<String, String>) {
        // The marker overrides any field that uses extrasKey as its name, since later pairs win in
        // map addition.
        metadata.writeExtras(mapOf(extrasKey to marker) + fields)
    }
}

/** The cache key a file belongs to: its name up to the first dot, or null when there is none. */
internal fun File.cacheKey(): String? = name.substringBefore('.', "").takeIf { it.isNotEmpty() }

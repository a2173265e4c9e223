package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ImageRole
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.ShortcutId
import java.util.LinkedHashMap

/**
 * Per-entry scrape attempt bookkeeping, guarded by a single lock.
 */
internal class ScrapeAttemptTracker() {
    /**
     * All four maps must be read and written only while holding this lock.
     */
    internal val lock = Any()
    /**
     * LinkedHashMap keeps entries in insertion order.
     */
    private val attemptCounts = LinkedHashMap<String, Int>()
    private val lastAttemptTimes = LinkedHashMap<String, Long>()
    private val pendingRetries = LinkedHashMap<String, Long>()
    private val failedEntries = LinkedHashMap<String, Unit>()

    /** The image types already tried for each shortcut, and the types last tried for each of its roles. */
    internal val attemptedTypes = LinkedHashMap<ShortcutId, List<ImageType>>()
    internal val roleAttempts = LinkedHashMap<ShortcutId, MutableMap<ImageRole, List<ImageType>>>()

    fun incrementDirectFailure(entityId: String) = increment(entityId)

    fun clearDirectFailure(entityId: String) = clear(entityId)

    fun incrementRoleFailure(entityId: String, role: ImageRole) = increment("$entityId:${role.name}")

    fun clearRoleFailure(entityId: String, role: ImageRole) = clear("$entityId:${role.name}")

    /** Counts one more failed attempt for [key] and stamps its time. */
    private fun increment(key: String) {
        synchronized(lock) {
            attemptCounts[key] = (attemptCounts[key] ?: 0) + 1
            lastAttemptTimes[key] = System.currentTimeMillis()
            failedEntries[key] = Unit
        }
    }

    /** A success forgets every record of [key]. */
    private fun clear(key: String) {
        synchronized(lock) {
            attemptCounts.remove(key)
            lastAttemptTimes.remove(key)
            pendingRetries.remove(key)
            failedEntries.remove(key)
        }
    }

    private companion object
}

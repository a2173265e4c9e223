/*
 * Every public call reads the whole JSON map from disk. put and clear write the full map back, and
 * @Synchronized keeps each read-modify-write in one piece within this instance. A missing,
 * unreadable or malformed file reads as no locks, so get then returns Lock() with 0 failures and
 * lockedUntil 0.
 */
package com.k2.consolelauncher.controls

import java.io.File
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Wrong-PIN counts and lockouts per profile, kept in profiles/pin-locks.json so that restarting the
 * app does not reset a lockout.
 */
class PinLockStore(root: File) {
    private val file = File(root, "profiles/pin-locks.json")

    @Serializable
    data class Lock(val failures: Int = 0, val lockedUntil: Long = 0)

    @Synchronized
    fun get(profileId: String): Lock = read()[profileId] ?: Lock()

    @Synchronized
    fun put(profileId: String, lock: Lock) = write(read() + (profileId to lock))

    @Synchronized
    fun clear(profileId: String) {
        val locks = read()
        // Clearing an unknown profile writes nothing, so no file is created just to store an empty
        // map.
        if (profileId in locks) write(locks - profileId)
    }

    private fun read(): Map<String, Lock> = try {
        if (file.exists()) JSON.decodeFromString(SERIALIZER, file.readText()) else emptyMap()
    } catch (e: Exception) {
        emptyMap()
    }

    private fun write(locks: Map<String, Lock>) {
        // Creates the profiles folder on the first write.
        file.parentFile?.mkdirs()
        file.writeText(JSON.encodeToString(SERIALIZER, locks))
    }

    private companion object {
        /**
         * Extra keys in a stored Lock are ignored instead of making the whole file read as empty.
         */
        val JSON = Json { ignoreUnknownKeys = true }
        val SERIALIZER = MapSerializer(String.serializer(), Lock.serializer())
    }
}

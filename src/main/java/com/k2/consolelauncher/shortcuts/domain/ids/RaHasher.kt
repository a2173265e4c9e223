package com.k2.consolelauncher.shortcuts.domain.ids

import com.k2.consolelauncher.dsmeta.rust.NativeCallaZa
import callaza.CallaZa

/**
 * One in-flight RetroAchievements content-hash computation. [update] feeds a chunk;
 * [finish] yields the hash.
 */
interface RaHasher {
    fun update(length: Int, chunk: ByteArray)
    /**
     * This may return null even after chunks were fed.
     */
    fun finish(): String?

    companion object {
        /**
         * Allocates a native console-keyed hasher, or null when the native library is unavailable
         * or returns no hasher.
         */
        fun create(consoleId: Long, romPath: String?): RaHasher? {
            // The availability check runs before any native call, so a missing library gives null
            // rather than failing.
            if (!NativeCallaZa.isAvailable()) return null
            return CallaZa.raNew(consoleId, romPath.orEmpty())?.let(::RustRaHasher)
        }
    }
}

package com.k2.consolelauncher.core.domain

/** Supplies the platform list. */
interface ClPlatformDirectory {
    /**
     * Suspends; callers must run it from a coroutine.
     */
    suspend fun fetchPlatforms(): List<ClPlatformRef>
}

package com.k2.consolelauncher.shortcuts.domain

internal interface LocalLibraryKeys {
    /**
     * Suspends, so call it from a coroutine.
     */
    suspend fun loadKeys(): LocalCoxa
}

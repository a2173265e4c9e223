package com.k2.consolelauncher.core.domain.sounds

import com.k2.consolelauncher.themes.data.SoundPackEntry
import kotlinx.coroutines.flow.StateFlow

/**
 * Installs sound packs.
 */
interface SoundPackInstaller {
    /** The packs that can be installed. */
    val available: StateFlow<List<SoundPackEntry>>

    /**
     * Suspends, so callers must invoke it from a coroutine.
     */
    suspend fun refresh()

    /**
     * Suspends until the install finishes, reporting progress through onProgress, and returns
     * whether it succeeded.
     */
    suspend fun install(packId: String, onProgress: ((Float) -> Unit)?): Boolean
}

package com.k2.consolelauncher.core.domain.sounds

import unnamed.ScaledProgressAction
import kotlinx.coroutines.flow.StateFlow

/**
 * Installs sound packs.
 */
interface SoundPackInstaller {
    /** The packs that can be installed. */
    val available: StateFlow

    /**
     * Suspends, so callers must invoke it from a coroutine.
     */
    suspend fun refresh()

    /**
     * Suspends until the install finishes, reporting progress through onProgress.
     */
    suspend fun install(packId: String, onProgress: ScaledProgressAction)
}

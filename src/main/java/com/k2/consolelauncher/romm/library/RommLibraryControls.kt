package com.k2.consolelauncher.romm.library

import com.k2.consolelauncher.core.domain.ClPlatformRef
import kotlinx.coroutines.flow.StateFlow

interface RommLibraryControls {
    val state: StateFlow<LibraryState>
    suspend fun refresh(): RefreshOutcome?
    suspend fun load()
    suspend fun clPlatforms(): List<ClPlatformRef>
    /**
     * A null choice reverts the platform to automatic mapping; "-" ignores it.
     */
    suspend fun choose(platformId: Int, name: String?)
}

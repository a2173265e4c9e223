package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.core.model.ActivePackRef
import com.k2.consolelauncher.core.model.LookOverlay
import com.k2.consolelauncher.core.model.PackManifest
import com.k2.consolelauncher.core.model.ThemeTokens
import kotlinx.coroutines.flow.StateFlow

/** Repository for the active theme pack and its manifest. */
interface ActivePackRepository {
    /**
     * Returns the manifest synchronously; the other reads here are observed as flows and the
     * writes suspend.
     */
    fun getManifest(): PackManifest?
    fun observeActivePack(): StateFlow<ActivePackRef?>
    fun observeLookOverlay(): StateFlow<LookOverlay>
    fun observePacks(): StateFlow<ActivePackRef>
    suspend fun applyTheme(tokens: ThemeTokens)
    suspend fun activatePack(ref: ActivePackRef): Boolean
    /**
     * Imports a pack under the given id and version, with its content read from the given
     * source.
     */
    suspend fun importPack(id: String, version: String, source: PackSource): InstallResult
}

package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.core.data.DerivedStateFlow
import com.k2.consolelauncher.core.data.UiSkinConverterSource
import com.k2.consolelauncher.core.model.ActivePackRef
import com.k2.consolelauncher.core.model.PackManifest
import com.k2.consolelauncher.core.model.ThemeTokens

/** Repository for the active theme pack and its manifest. */
interface ActivePackRepository {
    /**
     * Returns the manifest synchronously; the other reads here are observed as flows and the
     * writes suspend.
     */
    fun getManifest(): PackManifest
    fun observeActivePack(): DerivedStateFlow
    fun observePacks(): DerivedStateFlow
    suspend fun applyTheme(tokens: ThemeTokens)
    suspend fun activatePack(ref: ActivePackRef)
    /**
     * Imports a pack under the given id and display name, with its content read from the given
     * source.
     */
    suspend fun importPack(id: String, name: String, source: UiSkinConverterSource)
}

package com.k2.consolelauncher.settings.domain

import com.k2.consolelauncher.core.model.ThemedKey
import unnamed.c08
import kotlinx.coroutines.flow.StateFlow
import unnamed.k03

/**
 * Artwork state and per-key artwork for the settings page; fetchArtwork suspends, while removal is
 * synchronous.
 */
interface ArtworkPageGateway {
    fun observeState(): StateFlow<ArtworkState>
    fun getState(): c08
    fun setListener(listener: (Any?) -> Any?)
    fun observeArtwork(): StateFlow<Map<ThemedKey, ThemedArtwork>>
    fun getArtwork(key: ThemedKey): k03?
    fun setSyncEnabled(enabled: Boolean)
    fun setLoading(loading: Boolean)
    suspend fun fetchArtwork(key: ThemedKey)
    fun removeArtwork(key: ThemedKey)
}

/*
 * Declares the artwork page's operations: state flows for artwork and its settings, a listener
 * that maps old settings to new, per-key themed value reads and resets, loading and sync toggles,
 * and a suspending per-key fetch.
 */
package com.k2.consolelauncher.settings.domain

import com.k2.consolelauncher.core.model.ArtworkSettings
import com.k2.consolelauncher.core.model.ThemedKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface ArtworkPageGateway {
    fun observeArtwork(): StateFlow<Boolean>
    fun setListener(listener: (ArtworkSettings) -> ArtworkSettings)
    fun removeArtwork(): StateFlow<Boolean?>
    fun observeArtworkSettings(): StateFlow<ArtworkSettings>
    fun getArtwork(key: ThemedKey): Flow<ThemedValue>
    fun resetThemedValue(key: ThemedKey)
    fun setLoading(loading: Boolean)
    fun setSyncEnabled(enabled: Boolean)
    suspend fun fetchArtwork(key: ThemedKey)
}

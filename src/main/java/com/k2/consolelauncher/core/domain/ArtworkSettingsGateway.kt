/*
 * Artwork settings seam: the current settings come as a state flow and change through a transform
 * function.
 */
package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.core.model.ArtworkSettings
import kotlinx.coroutines.flow.StateFlow

interface ArtworkSettingsGateway {
    fun observeArtwork(): StateFlow<ArtworkSettings>
    fun updateArtwork(block: (ArtworkSettings) -> ArtworkSettings)
}

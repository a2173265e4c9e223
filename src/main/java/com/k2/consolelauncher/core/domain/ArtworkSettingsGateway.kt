package com.k2.consolelauncher.core.domain

import unnamed.StateFlowHolder
import unnamed.UnaryCallback

/**
 * Artwork settings are read as a state holder and changed through an update callback.
 */
interface ArtworkSettingsGateway {
    fun observeArtwork(): StateFlowHolder
    fun updateArtwork(block: UnaryCallback)
}

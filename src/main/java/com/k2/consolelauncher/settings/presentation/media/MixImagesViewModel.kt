/*
 * Merges the artwork settings flow and the mix gateway's run state into one state flow for the
 * page. It writes mix edits back through the artwork gateway. regenerateAll only calls the
 * gateway's reset.
 */
package com.k2.consolelauncher.settings.presentation.media

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.core.domain.ArtworkSettingsGateway
import com.k2.consolelauncher.core.domain.MixImageGateway
import com.k2.consolelauncher.core.model.MixImageSettings
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/** Combines the live mix settings with regeneration progress from [MixImageGateway]. */
class MixImagesViewModel(
    artwork: ArtworkSettingsGateway,
    val mixImageGateway: MixImageGateway,
) : ViewModel() {

    /** Repository used directly for mix-setting writes. */
    val artworkSettings: ArtworkSettingsGateway = artwork

    /**
     * combine emits only after both flows have given a value, so until then readers see the
     * default state. Eagerly starts collecting at construction and keeps collecting while
     * viewModelScope is active.
     */
    val state: StateFlow<MixImagesState> = combine(
        artwork.observeArtwork(),
        mixImageGateway.state,
    ) { settings, run ->
        MixImagesState(mix = settings.mix, run = run)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, MixImagesState())

    fun change(transform: (MixImageSettings) -> MixImageSettings) {
        // The transform runs on the mix read inside updateArtwork, and the other artwork fields
        // are kept by copy.
        artworkSettings.updateArtwork { it.copy(mix = transform(it.mix)) }
    }

    fun regenerateAll() {
        mixImageGateway.reset()
    }
}

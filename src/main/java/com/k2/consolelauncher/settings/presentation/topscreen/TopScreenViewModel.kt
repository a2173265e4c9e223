package com.k2.consolelauncher.settings.presentation.topscreen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.core.domain.AppearanceSettingsRepository
import com.k2.consolelauncher.core.model.TopBackgroundTransition
import com.k2.consolelauncher.core.model.TopCentrepieceMode
import com.k2.consolelauncher.core.model.TopContentTransition
import com.k2.consolelauncher.core.model.TopIdleDim
import com.k2.consolelauncher.core.model.TopLogoAnimation
import com.k2.consolelauncher.core.model.TopScreenSettings
import com.k2.consolelauncher.core.model.TopVignette
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import unnamed.CentrepieceModeUpdater
import unnamed.Dispatcher2
import unnamed.LogoSizeUpdater
import unnamed.SettingsMapper
import unnamed.SharingPolicy

class TopScreenViewModel(
    val appearanceSettings: AppearanceSettingsRepository
) : ViewModel() {

    /**
     * Reads the preview stream rather than the committed settings, so edits show before they are
     * saved. It keeps only the top-screen section.
     */
    val state: StateFlow<TopScreenSettings> = appearanceSettings.observePreview()
        .map { it.topScreen }
        .stateIn(
            viewModelScope,
            SharingPolicy.Lazily,
            TopScreenSettings()
        )

    /**
     * Each setter replaces one field of the top-screen settings and leaves the other fields as
     * they are.
     */
    fun setCentrepieceMode(mode: TopCentrepieceMode) {
        update(CentrepieceModeUpdater(mode, 1))
    }

    fun setVignette(vignette: TopVignette) {
        update(Dispatcher2(vignette, 26))
    }

    fun setLogoSizePercent(percent: Int) {
        update(LogoSizeUpdater(percent, 20))
    }

    fun setLogoAnimation(animation: TopLogoAnimation) {
        update(Dispatcher2(animation, 28))
    }

    fun setIdleDim(dim: TopIdleDim) {
        update(Dispatcher2(dim, 25))
    }

    fun setBackgroundTransition(transition: TopBackgroundTransition) {
        update(Dispatcher2(transition, 27))
    }

    fun setContentTransition(transition: TopContentTransition) {
        update(Dispatcher2(transition, 29))
    }

    // Applies the transform to the top-screen part of the stored appearance settings.
    fun update(transform: (TopScreenSettings) -> TopScreenSettings) {
        // The mapper lifts the top-screen transform to the whole settings object, so the other
        // sections pass through untouched.
        val mapper = SettingsMapper(transform, 11)
        appearanceSettings.updateSettings(mapper)
    }
}

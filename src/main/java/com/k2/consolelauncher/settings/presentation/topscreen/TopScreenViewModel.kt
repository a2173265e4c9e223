/*
 * Exposes the top-screen slice of the appearance settings as a StateFlow and writes changes back
 * through the repository. Reads come from observePreview, mapped to topScreen. Each setter copies
 * one field through update, which rewrites only topScreen inside the repository's settings, so all
 * other appearance fields survive every write.
 */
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
import kotlinx.coroutines.flow.SharingStarted

class TopScreenViewModel(
    val appearanceSettings: AppearanceSettingsRepository
) : ViewModel() {

    /**
     * Starts collecting on the first subscriber and keeps going for the view model's lifetime;
     * until the repository emits, readers see a default TopScreenSettings().
     */
    val state: StateFlow<TopScreenSettings> = appearanceSettings.observePreview()
        .map { it.topScreen }
        .stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            TopScreenSettings()
        )

    fun setCentrepieceMode(mode: TopCentrepieceMode) {
        update { it.copy(centrepieceMode = mode) }
    }

    fun setVignette(vignette: TopVignette) {
        update { it.copy(vignette = vignette) }
    }

    /**
     * The percent is stored exactly as given; nothing at this level clamps it.
     */
    fun setLogoSizePercent(percent: Int) {
        update { it.copy(logoSizePercent = percent) }
    }

    fun setLogoAnimation(animation: TopLogoAnimation) {
        update { it.copy(logoAnimation = animation) }
    }

    fun setIdleDim(dim: TopIdleDim) {
        update { it.copy(idleDim = dim) }
    }

    fun setBackgroundTransition(transition: TopBackgroundTransition) {
        update { it.copy(backgroundTransitionKind = transition) }
    }

    fun setContentTransition(transition: TopContentTransition) {
        update { it.copy(contentTransitionKind = transition) }
    }

    // Applies the transform to the top-screen part of the stored appearance settings.
    fun update(transform: (TopScreenSettings) -> TopScreenSettings) {
        // The transform receives the repository's current topScreen rather than the cached state
        // value, so a write never depends on state having emitted yet.
        appearanceSettings.updateSettings { it.copy(topScreen = transform(it.topScreen)) }
    }
}

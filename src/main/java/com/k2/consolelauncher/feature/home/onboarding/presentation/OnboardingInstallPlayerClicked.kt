/*
 * Opens the install sheet for one missing platform chosen by id, playing the button sound and
 * storing that platform as installSheet in the UI state.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingEffect
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel

internal class OnboardingInstallPlayerClicked(
    private val receiver: OnboardingViewModel,
) : (String) -> Unit {
    override fun invoke(id: String) {
        // Only a platform that matches the id and is not installed qualifies; otherwise nothing
        // happens, not even the sound.
        val item = receiver.uiState.missingPlatforms.firstOrNull {
            it.id == id && !it.installed
        }
        if (item != null) {
            receiver.emitEffect(OnboardingEffect.PlayButtonSound)
            receiver.setUiState(
                receiver.uiState.copy(
                    installSheet = item,
                ),
            )
        }
    }
}

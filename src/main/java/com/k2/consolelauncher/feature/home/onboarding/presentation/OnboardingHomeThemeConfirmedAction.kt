package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingEffect
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel

/** Applies the selected theme(s), plays the success sound and moves on to the screens section. */
internal class OnboardingHomeThemeConfirmedAction(private val receiver: OnboardingViewModel) :
    () -> Unit {
    override fun invoke() {
        receiver.gateway.applyHomeTheme(receiver.uiState.selectedHomeTheme)
        // The portrait home theme is only applied on devices with a built-in second screen.
        if (receiver.uiState.hasBuiltInSecondScreen) receiver.gateway.applyPortraitHomeTheme(receiver.uiState.selectedPortraitHome)
        // The sound plays after the theme calls, and the section moves after the sound.
        receiver.emitEffect(OnboardingEffect.PlaySuccessSound)
        receiver.moveToSection(OnboardingSection.YourScreens)
    }
}

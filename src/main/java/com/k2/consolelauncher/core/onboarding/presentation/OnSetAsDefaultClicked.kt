/*
 * Emits a button-sound effect, then OpenHomeSettings, which the effect handler turns into the
 * system home-settings intent.
 */
package com.k2.consolelauncher.core.onboarding.presentation

import com.k2.consolelauncher.core.onboarding.domain.OnboardingEffect
import com.k2.consolelauncher.core.onboarding.domain.OnboardingScreenModel

internal fun OnboardingScreenModel.onSetAsDefaultClicked() {
    emitEffect(OnboardingEffect.PlayButtonSound)
    emitEffect(OnboardingEffect.OpenHomeSettings)
}

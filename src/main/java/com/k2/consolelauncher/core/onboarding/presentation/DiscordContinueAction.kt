/*
 * Continues past the Discord step by playing the success sound and showing the Loading section,
 * the same result SkipDiscordAction gives.
 */
package com.k2.consolelauncher.core.onboarding.presentation

import com.k2.consolelauncher.core.onboarding.domain.OnboardingEffect
import com.k2.consolelauncher.core.onboarding.domain.OnboardingScreenModel

internal class DiscordContinueAction(
    private val model: OnboardingScreenModel
) : () -> Unit {
    override fun invoke() {
        model.emitEffect(OnboardingEffect.PlaySuccessSound)
        model.showSection(OnboardingSection.Loading)
    }
}

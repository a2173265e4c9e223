/*
 * Handles skipping the set-as-default step: emits the success sound first, then shows the
 * HomeSelection section.
 */
package com.k2.consolelauncher.core.onboarding.presentation

import com.k2.consolelauncher.core.onboarding.domain.OnboardingEffect
import com.k2.consolelauncher.core.onboarding.domain.OnboardingScreenModel

internal class SetAsDefaultSkippedAction(
    private val model: OnboardingScreenModel
) : () -> Unit {
    override fun invoke() {
        model.emitEffect(OnboardingEffect.PlaySuccessSound)
        model.showSection(OnboardingSection.HomeSelection)
    }
}

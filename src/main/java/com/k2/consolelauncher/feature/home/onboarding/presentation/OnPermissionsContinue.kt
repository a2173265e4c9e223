/*
 * Closes the permissions section of onboarding as completed: it plays the success sound, then
 * hands the section and the Completed page state to the view model's completeSection.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.core.domain.OnboardingPageState
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingEffect
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel

internal class OnPermissionsContinue(private val receiver: OnboardingViewModel) : () -> Unit {
    override fun invoke() {
        receiver.emitEffect(OnboardingEffect.PlaySuccessSound)
        receiver.completeSection(OnboardingSection.Permissions, OnboardingPageState.Completed)
    }
}

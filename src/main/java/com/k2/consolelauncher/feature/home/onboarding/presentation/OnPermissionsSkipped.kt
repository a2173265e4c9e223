/*
 * Closes the permissions section as skipped: it plays the success sound, then passes the section
 * with the Skipped page state to completeSection, the same path Continue takes with Completed.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.core.domain.OnboardingPageState
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingEffect
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel

internal class OnPermissionsSkipped(private val receiver: OnboardingViewModel) : () -> Unit {
    override fun invoke() {
        receiver.emitEffect(OnboardingEffect.PlaySuccessSound)
        receiver.completeSection(OnboardingSection.Permissions, OnboardingPageState.Skipped)
    }
}

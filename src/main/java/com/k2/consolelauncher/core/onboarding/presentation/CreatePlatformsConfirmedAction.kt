/*
 * Confirms the platform step with a success sound, then picks the next section depending on
 * whether any game directories were chosen.
 */
package com.k2.consolelauncher.core.onboarding.presentation

import com.k2.consolelauncher.core.onboarding.domain.OnboardingEffect
import com.k2.consolelauncher.core.onboarding.domain.OnboardingScreenModel

internal class CreatePlatformsConfirmedAction(
    private val model: OnboardingScreenModel
) : () -> Unit {
    override fun invoke() {
        model.emitEffect(OnboardingEffect.PlaySuccessSound)
        // One or more directories in the screen state lead to platform generation; an empty list
        // leads to the skipped section instead.
        if (model.currentState().gameDirectoryUris.isNotEmpty()) {
            model.showSection(OnboardingSection.GeneratePlatforms)
        } else {
            model.showSection(OnboardingSection.PlatformsSkipped)
        }
    }
}

/*
 * Answers a continue press while platform generation is blocked by showing a string resource
 * through NotificationManager, with no sound, section change or state change.
 */
package com.k2.consolelauncher.core.onboarding.presentation

import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.NotificationManager
import com.k2.consolelauncher.core.onboarding.domain.OnboardingScreenModel

internal class PlatformGenerationBlockedContinueAction(
    private val model: OnboardingScreenModel
) : () -> Unit {
    override fun invoke() {
        NotificationManager.showMessage(model.context.getString(R.string.onboarding_platforms_generate_add_filepath))
    }
}

/*
 * Pairs the handler for picking an onboarding use case with the continue handler.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingUseCase

internal data class OnboardingUseCaseCallbacks(
    val onUseCaseSelected: (OnboardingUseCase) -> Unit,
    val onContinue: () -> Unit,
)

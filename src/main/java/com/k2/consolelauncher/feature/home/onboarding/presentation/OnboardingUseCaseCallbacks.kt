package com.k2.consolelauncher.feature.home.onboarding.presentation

import unnamed.UnaryCallback

/**
 * One callback picks a use case and the other moves on to the next step.
 */
internal data class OnboardingUseCaseCallbacks(
    val onUseCaseSelected: UnaryCallback,
    val onContinue: () -> Unit,
)

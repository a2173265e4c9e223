package com.k2.consolelauncher.feature.home.onboarding.presentation

import kotlin.jvm.functions.Function1

/**
 * One callback picks a use case and the other moves on to the next step.
 */
internal data class OnboardingUseCaseCallbacks(
    val onUseCaseSelected: Function1,
    val onContinue: () -> Unit,
)

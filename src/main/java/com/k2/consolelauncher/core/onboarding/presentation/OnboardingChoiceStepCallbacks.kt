/*
 * Bundles the selection and continue handlers that a choice step reports upward.
 */
package com.k2.consolelauncher.core.onboarding.presentation

data class OnboardingChoiceStepCallbacks(
    val onChoiceSelected: (OnboardingChoice) -> Unit,
    val onContinue: () -> Unit
)

/*
 * Actions the Discord onboarding step raises; a presence toggle always reports both visibility
 * flags together.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

data class OnboardingDiscordCallbacks(
    val onSignInClick: () -> Unit,
    val onContinue: () -> Unit,
    val onPresenceToggled: (updateAppStatusVisibility: Boolean, updateCurrentGame: Boolean) -> Unit,
    val onSkip: () -> Unit,
)

/*
 * Bundles the Discord step's handlers for sign-in, continue, skip, and toggling a DiscordPresence
 * with a Boolean.
 */
package com.k2.consolelauncher.core.onboarding.presentation

import com.k2.consolelauncher.settings.data.DiscordPresence

data class OnboardingDiscordCallbacks(
    val onSignInClick: () -> Unit,
    val onContinue: () -> Unit,
    val onPresenceToggled: (DiscordPresence, Boolean) -> Unit,
    val onSkip: () -> Unit
)

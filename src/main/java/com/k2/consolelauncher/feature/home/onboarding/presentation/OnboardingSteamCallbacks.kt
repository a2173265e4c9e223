/*
 * Callbacks for the Steam step: a skip action plus the sign-in actions.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.steam.presentation.SteamSignInActions

data class OnboardingSteamCallbacks(
    val onSkip: () -> Unit,
    val actions: SteamSignInActions
)

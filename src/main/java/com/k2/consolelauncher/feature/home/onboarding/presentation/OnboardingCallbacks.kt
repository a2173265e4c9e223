/*
 * Groups the callback sets for every onboarding step into one value that can be handed to the
 * onboarding screens as a whole. Only the screens group has a default, a no-argument instance, so
 * callers may leave it out.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

internal data class OnboardingCallbacks(
    val welcome: OnboardingWelcomeCallbacks,
    val setDefault: OnboardingSetDefaultCallbacks,
    val home: OnboardingHomeCallbacks,
    val screens: OnboardingScreensCallbacks = OnboardingScreensCallbacks(),
    val useCase: OnboardingUseCaseCallbacks,
    val platforms: OnboardingPlatformCallbacks,
    val retroAchievements: OnboardingRetroAchievementsCallbacks,
    val discord: OnboardingDiscordCallbacks,
    val steam: OnboardingSteamCallbacks,
    val updates: OnboardingUpdatesCallbacks,
    val permissions: OnboardingPermissionsCallbacks,
)

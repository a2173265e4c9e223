/*
 * Overrides the onboarding section on television devices and returns null when the current section
 * should stand. Any non-television device gets null before the other branches are checked, since
 * the when branches run in order. On a TV, HomeSelection maps to itself when home settings can't
 * be opened and InstallEmulators maps to itself when no folder can be picked. InternetWarning
 * redirects to UseCaseSelection and GameScreen to Steam.
 */
package com.k2.consolelauncher.feature.home.onboarding.domain

import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingSection

object OnboardingDeviceRules {

    fun resolveDeviceSection(
        current: OnboardingSection,
        device: OnboardingDeviceTraits
    ): OnboardingSection? {
        return when {
            !device.television -> null
            current == OnboardingSection.HomeSelection && !device.canOpenHomeSettings -> {
                OnboardingSection.HomeSelection
            }
            current == OnboardingSection.InstallEmulators && !device.canPickFolder -> {
                OnboardingSection.InstallEmulators
            }
            current == OnboardingSection.InternetWarning -> OnboardingSection.UseCaseSelection
            current == OnboardingSection.GameScreen -> OnboardingSection.Steam
            else -> null
        }
    }
}

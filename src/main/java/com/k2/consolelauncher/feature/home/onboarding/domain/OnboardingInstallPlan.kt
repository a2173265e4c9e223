/*
 * Platform items to install, plus a flag that defaults to needing no RetroArch access.
 */
package com.k2.consolelauncher.feature.home.onboarding.domain

data class OnboardingInstallPlan(
    val items: List<OnboardingPlatformInstallItem>,
    val needsRetroArchAccess: Boolean = false
)

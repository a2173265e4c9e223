/*
 * Device capabilities that steer onboarding; the defaults describe a non-television device with
 * every capability.
 */
package com.k2.consolelauncher.feature.home.onboarding.domain

data class OnboardingDeviceTraits(
    val television: Boolean = false,
    val canOpenHomeSettings: Boolean = true,
    val canPickFolder: Boolean = true,
    val portraitSupported: Boolean = true
)

@file:JvmName("OnboardingSectionKt")

package com.k2.consolelauncher.feature.home.onboarding.presentation

import androidx.compose.runtime.Composable
import com.k2.consolelauncher.core.presentation.components.keepScreenAwake

/**
 * Keeps the display on only for the GeneratePlatforms and Loading sections. Every other section
 * leaves the screen timeout alone.
 */
@Composable
fun SectionContent(section: OnboardingSection) {
    // Long-running sections keep the display on until they finish.
    if (section == OnboardingSection.GeneratePlatforms || section == OnboardingSection.Loading) {
        keepScreenAwake()
    }
}

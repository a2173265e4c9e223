/*
 * Shows only the onboarding background, on a surface coloured with the current theme's screen
 * background.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.k2.consolelauncher.ui.theme.LocalThemeTokens

@Composable
internal fun OnboardingPreviewScreen() {
    Surface(color = LocalThemeTokens.current.colors.screenBackground) { OnboardingBackground() }
}

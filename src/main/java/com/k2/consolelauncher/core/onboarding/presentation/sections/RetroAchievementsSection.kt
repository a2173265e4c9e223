/*
 * RetroAchievements onboarding step that renders RetroAchievementsContent inside contentBox and
 * passes it the login, tutorial and skip callbacks.
 */
package com.k2.consolelauncher.core.onboarding.presentation.sections

import androidx.compose.runtime.Composable

import com.k2.consolelauncher.core.onboarding.presentation.contentBox

@Composable
fun retroAchievementsSection(
    onLoginClick: () -> Unit,
    onTutorialClick: () -> Unit,
    onSkip: () -> Unit,
) {
    contentBox {
        RetroAchievementsContent(
            onSkip = onSkip,
            onLoginClick = onLoginClick,
            onTutorialClick = onTutorialClick,
        )
    }
}

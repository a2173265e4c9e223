/*
 * Pairs a game screen choice with its icon and with the title and subtitle string resource IDs
 * used to display it.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation.sections

import com.k2.consolelauncher.feature.home.onboarding.domain.GameScreenChoice

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.vector.ImageVector

internal data class GameScreenOption(
    val choice: GameScreenChoice,
    val icon: ImageVector,
    @param:StringRes val title: Int,
    @param:StringRes val subtitle: Int
)

/*
 * Pairs a use case with the icon and the title and subtitle string ids for its card.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation.sections

import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingUseCase
import androidx.compose.ui.graphics.vector.ImageVector

internal data class UseCaseOption(
    val useCase: OnboardingUseCase,
    val icon: ImageVector,
    val title: Int,
    val subtitle: Int,
)

/*
 * Pairs a controller button with a string resource label, shown as an onboarding hint.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import androidx.annotation.StringRes
import com.k2.consolelauncher.core.presentation.components.ButtonType

internal data class OnboardingHint(
    val button: ButtonType,
    @StringRes val label: Int,
)

/*
 * Shorthand builders for onboarding hints on the A and X buttons. Each one wraps the given label
 * resource in an OnboardingHint without further checks.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import androidx.annotation.StringRes
import com.k2.consolelauncher.core.presentation.components.ButtonType

internal fun buttonAHint(@StringRes label: Int): OnboardingHint =
    OnboardingHint(ButtonType.BUTTON_A, label)

internal fun buttonXHint(@StringRes label: Int): OnboardingHint =
    OnboardingHint(ButtonType.BUTTON_X, label)

/*
 * Models what an onboarding row does when activated: a plain press, a selectable choice, an on/off
 * toggle, or no action.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

internal sealed interface OnboardingRowAction {
        data class Press(val onClick: () -> Unit) : OnboardingRowAction
        data class Choose(val selected: Boolean, val onClick: () -> Unit) : OnboardingRowAction
        data class Toggle(val checked: Boolean, val onChange: (Boolean) -> Unit) : OnboardingRowAction
        data object None : OnboardingRowAction
    }

/*
 * Exposes the view model's nothingToDo check as a function from an onboarding section to a
 * Boolean, passing each call straight through.
 */
package com.k2.consolelauncher.feature.home.onboarding.domain

import com.k2.consolelauncher.feature.home.onboarding.presentation.OnboardingSection

/**
 * Function reference to [OnboardingViewModel.nothingToDo].
 */
private class NothingToDoFunction(
    private val viewModel: OnboardingViewModel,
) : (OnboardingSection) -> Boolean {
    override fun invoke(target: OnboardingSection): Boolean = viewModel.nothingToDo(target)
}

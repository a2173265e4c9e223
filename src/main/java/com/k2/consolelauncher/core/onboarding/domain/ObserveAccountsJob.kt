/*
 * Watches stored accounts and, while the RetroAchievements section is current, calls
 * awaitRetroAchievements once both the username and the password are non-blank.
 */
package com.k2.consolelauncher.core.onboarding.domain

import com.k2.consolelauncher.core.onboarding.presentation.OnboardingSection
import kotlinx.coroutines.flow.collectLatest

/**
 * Waits for RetroAchievements credentials while that onboarding section is shown.
 */
internal class ObserveAccountsJob(
    private val model: OnboardingScreenModel,
) {
    suspend fun run() {
        // collectLatest cancels an unfinished block when newer accounts arrive, so only the latest
        // emission's check runs to completion.
        model.settingsRepository.getAccounts().collectLatest { accounts ->
            if (model.currentState().currentSection !=
                OnboardingSection.RetroAchievements
            ) {
                return@collectLatest
            }
            // A username or password that is null, empty or whitespace-only counts as not entered.
            val enteredRetroAchievementsCredentials =
                !accounts.retroAchievementsLoginInfo.username.isNullOrBlank() &&
                    !accounts.retroAchievementsLoginInfo.password.isNullOrBlank()
            if (enteredRetroAchievementsCredentials) {
                model.awaitRetroAchievements()
            }
        }
    }
}

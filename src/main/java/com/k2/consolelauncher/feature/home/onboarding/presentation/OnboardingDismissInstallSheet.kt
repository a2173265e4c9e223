/*
 * Closes the install sheet by clearing installSheet in the UI state, then asks the view model to
 * recheck the install players.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel

internal class OnboardingDismissInstallSheet(
    private val receiver: OnboardingViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.setUiState(
            receiver.uiState.copy(
                installSheet = null,
            ),
        )
        // Runs on every dismiss, after the sheet has already been cleared.
        receiver.recheckInstallPlayers()
    }
}

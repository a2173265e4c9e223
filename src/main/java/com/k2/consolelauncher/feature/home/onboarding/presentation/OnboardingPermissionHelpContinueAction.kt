package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel

/** Clears the pending permission help, then runs the matching entry's continue action. */
internal class OnboardingPermissionHelpContinueAction(private val receiver: OnboardingViewModel) :
    () -> Unit {
    override fun invoke() {
        // No pending help id means nothing to continue, so the state is left as it is.
        val id = receiver.uiState.permissionHelpId ?: return
        // The id is cleared before the request runs, so the help closes even when no pending item
        // has that id.
        receiver.uiState = receiver.uiState.copy(permissionHelpId = null)
        receiver.gateway.getPermissionEntries()
            .firstOrNull { it.id == id }
            ?.request()
    }
}

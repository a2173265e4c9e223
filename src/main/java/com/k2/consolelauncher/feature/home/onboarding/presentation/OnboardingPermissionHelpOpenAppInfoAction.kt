package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel

/** Clears the pending permission help, then opens the app info screen for the matching entry. */
internal class OnboardingPermissionHelpOpenAppInfoAction(private val receiver: OnboardingViewModel) :
    () -> Unit {
    override fun invoke() {
        // With no pending help id this returns early and opens nothing.
        val id = receiver.uiState.permissionHelpId ?: return
        // Cleared first, so the help closes even when the id matches no pending item.
        receiver.uiState = receiver.uiState.copy(permissionHelpId = null)
        receiver.gateway.getPermissionEntries()
            .firstOrNull { it.id == id }
            ?.let { receiver.gateway.openAppInfo() }
    }
}

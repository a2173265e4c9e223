/*
 * Closes the permission help prompt by clearing its pending id, without running any permission
 * request.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel

internal class OnboardingPermissionHelpDismissedAction(private val receiver: OnboardingViewModel) :
    () -> Unit {
    override fun invoke() {
        receiver.uiState = receiver.uiState.copy(permissionHelpId = null)
    }
}

package com.k2.consolelauncher.feature.home.onboarding.domain

/**
 * Activate "restoring previous setup" mode when the launcher already is
 * the default launcher.
 */
private class DetectDefaultLauncherCoroutine(
    private val model: OnboardingViewModel,
) {
    suspend fun run() {
        // A true result is taken to mean the launcher is already the default.
        val isDefault = model.gateway.getPermissionResult()
        // A false result leaves the state unchanged rather than clearing the flag.
        if (isDefault) {
            model.uiState = model.uiState.copy(restoringPreviousSetup = true)
        }
    }
}

/*
 * Actions for the permissions step. Grant receives a request code, and the help continue, app-info
 * and dismiss actions form their own set.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

data class OnboardingPermissionsCallbacks(
    val onGrant: (requestCode: Int) -> Unit,
    val onContinue: () -> Unit,
    val onSkip: () -> Unit,
    val onHelpContinue: () -> Unit,
    val onHelpOpenAppInfo: () -> Unit,
    val onHelpDismiss: () -> Unit,
)

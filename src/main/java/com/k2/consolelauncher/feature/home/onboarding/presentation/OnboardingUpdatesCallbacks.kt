/*
 * Bundles the handlers for the onboarding updates step: auto-update toggle, channel choice,
 * optimise, skip, continue, failure dismissal and the install-permission prompt's dismiss and
 * resume.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.core.domain.UpdateChannel

internal data class OnboardingUpdatesCallbacks(
    val onAutoUpdateChanged: (Boolean) -> Unit,
    val onChannelSelected: (UpdateChannel) -> Unit,
    val onOptimise: () -> Unit,
    val onNotNow: () -> Unit,
    val onContinue: () -> Unit,
    val onFailureDismissed: () -> Unit,
    val onInstallPermissionDismissed: () -> Unit,
    val onInstallPermissionResumed: () -> Unit,
)

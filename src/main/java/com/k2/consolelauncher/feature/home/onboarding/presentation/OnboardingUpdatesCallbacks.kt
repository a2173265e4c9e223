package com.k2.consolelauncher.feature.home.onboarding.presentation

import kotlin.jvm.functions.Function1

/**
 * Grouped as a data class, so equal sets of lambdas compare equal and can be passed as one value.
 */
internal data class OnboardingUpdatesCallbacks(
    val onAutoUpdateChanged: Function1,
    val onChannelSelected: Function1,
    val onOptimise: () -> Unit,
    val onNotNow: () -> Unit,
    val onContinue: () -> Unit,
    val onFailureDismissed: () -> Unit,
    val onInstallPermissionDismissed: () -> Unit,
    val onInstallPermissionResumed: () -> Unit,
)

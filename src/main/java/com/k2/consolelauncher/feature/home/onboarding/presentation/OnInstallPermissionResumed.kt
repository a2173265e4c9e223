package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel

internal class OnInstallPermissionResumed(private val receiver: OnboardingViewModel) : () -> Unit {
    override fun invoke() {
        // Returning from the permission screen cancels any running download; this is a no-op
        // without an updater.
        receiver.gateway.getAppUpdater()?.recheckInstallPermission()
    }
}

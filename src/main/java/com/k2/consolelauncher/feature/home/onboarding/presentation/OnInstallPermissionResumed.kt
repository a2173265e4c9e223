package com.k2.consolelauncher.feature.home.onboarding.presentation

import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel

internal class OnInstallPermissionResumed(private val receiver: OnboardingViewModel) : () -> Unit {
    override fun invoke() {
        // Returning from the permission screen rechecks the install permission (its banner goes
        // once it is granted); this is a no-op without an updater.
        receiver.gateway.getAppUpdater()?.recheckInstallPermission()
    }
}

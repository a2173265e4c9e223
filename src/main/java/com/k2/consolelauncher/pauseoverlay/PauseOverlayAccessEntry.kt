/*
 * Presents the pause overlay's accessibility access as an onboarding permission row, and leaves
 * state and requests to PauseOverlayGateway. needsGrant refreshes the gateway before reading
 * accessState, so it answers from fresh state.
 */
package com.k2.consolelauncher.pauseoverlay

import android.os.Build
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.OnboardingPermissionEntry
import com.k2.consolelauncher.core.domain.PermissionIcon
import com.k2.consolelauncher.core.domain.RestrictedAccess
import com.k2.consolelauncher.core.domain.pauseoverlay.PauseOverlayAccess
import com.k2.consolelauncher.core.domain.pauseoverlay.PauseOverlayGateway

/** Onboarding row for the pause overlay's accessibility access. */
class PauseOverlayAccessEntry(
    private val gateway: PauseOverlayGateway,
    sdk: Int = Build.VERSION.SDK_INT,
) : OnboardingPermissionEntry {
    override val id: String = "pause_over_apps"
    override val title: Int = R.string.pauseoverlay_access_entry_title
    override val summary: Int = R.string.pauseoverlay_access_description
    override val description: Int = R.string.pauseoverlay_access_description
    override val icon: PermissionIcon = PermissionIcon.PauseOverApps
    /**
     * Optional when RestrictedAccess.Accessibility.supportsSdk returns true; sdk defaults to the
     * device's level but can be passed in.
     */
    override val isOptional: Boolean = RestrictedAccess.Accessibility.supportsSdk(sdk)

    override fun refresh() {
        gateway.refreshAccess()
    }

    /** True while the service is neither enabled nor connected. */
    override fun needsGrant(): Boolean {
        gateway.refreshAccess()
        val access = gateway.accessState.value
        // Example: NotGranted gives true; Enabled or Connected gives false.
        return access != PauseOverlayAccess.Enabled && access != PauseOverlayAccess.Connected
    }

    override fun request() {
        gateway.requestAccess()
    }
}

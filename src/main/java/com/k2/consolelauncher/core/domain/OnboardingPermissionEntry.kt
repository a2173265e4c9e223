package com.k2.consolelauncher.core.domain

// One permission row as the onboarding screen sees it.
//
// `state()` is derived from `needsGrant`, so the two can never disagree.
interface OnboardingPermissionEntry {

    val id: String
    val title: Int
    val description: Int
    val icon: PermissionIcon
    /**
     * Rows are required unless they override this.
     */
    val isOptional: Boolean get() = false

    // The summary line shown under the description.
    val summary: Int

    // Re-reads the grant state from the platform; nothing to do by default.
    fun refresh() {}

    /**
     * True while the permission still has to be granted; state() follows from it.
     */
    fun needsGrant(): Boolean

    fun state(): PermissionState =
        if (needsGrant()) PermissionState.NeedsGrant else PermissionState.Granted

    fun request()
}

package com.k2.consolelauncher.core.domain

// What the platform says about one permission, in the terms the progression cares about.
enum class PermissionState {
    /**
     * Already allowed by the platform.
     */
    Granted,
    /**
     * The user still has to grant it.
     */
    NeedsGrant,
}

package com.k2.consolelauncher.core.domain

/**
 * A system permission Android restricts on newer versions. Each carries the SDK level at which it
 * became restricted.
 */
enum class RestrictedAccess(val sinceSdk: Int) {
    Accessibility(33),
    NotificationAccess(33),
    DisplayOverOtherApps(35),
    UsageAccess(35);

    /**
     * True from sinceSdk upward: UsageAccess applies at 35 and 36, but not at 34.
     */
    fun supportsSdk(sdk: Int): Boolean = sdk >= sinceSdk
}

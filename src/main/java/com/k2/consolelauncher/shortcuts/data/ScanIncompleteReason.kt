package com.k2.consolelauncher.shortcuts.data

/**
 * Why a scan could not read everything it was pointed at.
 */
enum class ScanIncompleteReason {
    /**
     * Each value is a cause passed to ScanHealth.recordIncomplete; only the first one recorded is
     * kept as the reason.
     */
    Missing,
    NoPermission,
    Unmounted,
    Unreadable,
    UnknownPlatform,
    TooDeep,
    SubfolderUnreadable,
}

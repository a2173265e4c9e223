package com.k2.consolelauncher.updater

/**
 * Pre-release label: [Alpha] < [Beta] < [Stable]. Declaration order *is* precedence order because
 * [ReleaseVersion] compares labels by ordinal.
 */
enum class ReleaseLabel {
    /**
     * Lowest precedence; reordering these changes how every version compares.
     */
    Alpha,
    Beta,
    Stable,
}

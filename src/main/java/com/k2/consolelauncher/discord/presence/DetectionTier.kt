/*
 * Lists the ways a foreground game can be detected, and picks one from the enabled flag and which
 * detection sources are available.
 */
package com.k2.consolelauncher.discord.presence

enum class DetectionTier {
    None,
    UsageAccess,
    Accessibility,
    ;

    companion object {
        /** Picks the best available tier; nothing is detected while disabled. */
        fun resolve(
            enabled: Boolean,
            accessibilityAvailable: Boolean,
            usageAccessGranted: Boolean,
        ): DetectionTier =
            if (!enabled) {
                None
            } else if (accessibilityAvailable) {
                // Accessibility wins whenever it is available, even if usage access is also
                // granted.
                Accessibility
            } else if (usageAccessGranted) {
                UsageAccess
            } else {
                None
            }
    }
}

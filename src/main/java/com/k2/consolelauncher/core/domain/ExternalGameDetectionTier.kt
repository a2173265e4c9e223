/*
 * Detection levels a gateway can report: none, usage access or accessibility.
 */
package com.k2.consolelauncher.core.domain

enum class ExternalGameDetectionTier {
    None,
    UsageAccess,
    Accessibility,
}

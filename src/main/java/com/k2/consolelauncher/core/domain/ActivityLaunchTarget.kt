/*
 * Pairs an optional package name with an optional display id; either may be null.
 */
package com.k2.consolelauncher.core.domain

data class ActivityLaunchTarget(
    val packageName: String?,
    val displayId: Int?,
)

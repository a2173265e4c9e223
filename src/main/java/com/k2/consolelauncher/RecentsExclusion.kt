package com.k2.consolelauncher

/** What it takes to exclude the launcher from recent apps: its own package, a
 *  resolver for the current home package, and the setter that applies the
 *  exclusion. */
class RecentsExclusion(
    val ownPackage: String,
    val resolveHomePackage: () -> String?,
    val setExcluded: (Boolean) -> Unit,
)

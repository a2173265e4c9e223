package com.k2.consolelauncher

/** What it takes to exclude the launcher from recent apps: its own package, a
 *  resolver for the current home package, and the setter that applies the
 *  exclusion. */
class RecentsExclusion(
    private val ownPackage: String,
    private val resolveHomePackage: () -> String?,
    private val setExcluded: (Boolean) -> Unit,
)

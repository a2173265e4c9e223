/*
 * Pairs an app's package name with a label string.
 */
package com.k2.consolelauncher.settings.domain

data class LaunchableApp(
    val packageName: String,
    val label: String,
)

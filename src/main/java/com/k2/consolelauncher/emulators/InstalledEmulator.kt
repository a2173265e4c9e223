/*
 * Installed package's versions: versionCode is compared exactly, versionName by its numeric parts.
 */
package com.k2.consolelauncher.emulators

data class InstalledEmulator(
    val packageName: String,
    val versionCode: Long,
    val versionName: String?,
)

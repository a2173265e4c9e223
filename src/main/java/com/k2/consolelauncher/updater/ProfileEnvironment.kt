package com.k2.consolelauncher.updater

/**
 * splitApks defaults false, so older call sites describe single-APK installs.
 */
internal data class ProfileEnvironment(
    val sdk: Int,
    val debuggable: Boolean,
    val refProfileNonEmpty: Boolean,
    val splitApks: Boolean = false,
)

package com.k2.consolelauncher.updater

/**
 * Describes one APK as parsed from its archive, not from the installed package.
 */
internal data class ApkInfo(
    val packageName: String,
    val versionCode: Long,
    /** Hex SHA-256 digests of the APK's signing certificates. */
    val signers: Set<String>,
)

package com.k2.consolelauncher.updater

/** A published release: its version, tag, notes and APK. */
internal data class UpdateRelease(
    val version: ReleaseVersion,
    val tag: String,
    val notes: String?,
    val apkUrl: String,
    val apkName: String,
    val sha256: String?,
    val size: Long,
)

package com.k2.consolelauncher.core.domain

/** Read-only build information of the running app. */
interface AppBuildInfo {
    /** Build timestamp. */
    fun getBuildTimestamp(): Long

    /** The version name shown to the user (startup screen, log export). */
    val versionName: String

    /** The version code of the installed build. */
    val versionCode: Int

    /** The package name the build was made with. */
    val applicationId: String

    /** The build type, e.g. "release" or "debug". */
    val buildKind: String

    /** The channel the updater follows for this build. */
    val updateChannel: String
}

/*
 * Supplies build metadata as fixed literals, so every property and the timestamp return the same
 * values on each call.
 */
package com.k2.consolelauncher.di.adapters

import com.k2.consolelauncher.core.domain.AppBuildInfo

class BuildConfigAppBuildInfo : AppBuildInfo {
    override fun getBuildTimestamp(): Long = 1301967295320690750L

    override val versionName: String = "1.0"
    override val versionCode: Int = 1
    override val applicationId: String = "com.k2.consolelauncher"
    override val buildKind: String = "release"
    override val updateChannel: String = "stable"
}

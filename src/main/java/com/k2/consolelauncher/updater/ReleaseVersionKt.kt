@file:JvmName("ReleaseVersionKt")

package com.k2.consolelauncher.updater

import com.k2.consolelauncher.core.domain.UpdateChannel

/** The current release version. */
val CURRENT: ReleaseVersion = ReleaseVersion.parse("v2.0.0")!!

/**
 * Whether this release may be offered on [channel]: Stable takes stable releases only, Beta takes
 * betas and stables, Alpha takes every release. [installed] is the running build; the caller
 * compares against it separately.
 */
internal fun ReleaseVersion.isEligibleFor(installed: ReleaseVersion, channel: UpdateChannel): Boolean =
    label >= when (channel) {
        UpdateChannel.Alpha -> ReleaseLabel.Alpha
        UpdateChannel.Beta -> ReleaseLabel.Beta
        UpdateChannel.Stable -> ReleaseLabel.Stable
    }

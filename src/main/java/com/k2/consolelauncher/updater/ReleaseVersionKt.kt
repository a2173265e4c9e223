@file:JvmName("ReleaseVersionKt")

package com.k2.consolelauncher.updater

/** The current release version. */
val CURRENT: ReleaseVersion = ReleaseVersion.parse("v2.0.0")!!

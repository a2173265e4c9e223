package com.k2.consolelauncher.core.data

/**
 * On-disk locations of the settings: one public, one private.
 */
object SettingsOnDisk {
    /**
     * The public path comes first in this list.
     */
    val paths: List<String> = listOf("public/settings", "private/settings")
}

/*
 * A matched setting and rank; 0, an exact title, ranks best.
 */
package com.k2.consolelauncher.settings.domain

data class SettingsSearchHit(
    val setting: SearchableSetting,
    val rank: Int,
)

/*
 * One page's search results; searchSettings fills hits in ascending rank order.
 */
package com.k2.consolelauncher.settings.domain

data class SettingsSearchGroup(
    val page: SettingsPageId,
    val hits: List<SettingsSearchHit>,
)

package com.k2.consolelauncher.settings.domain

import kotlinx.serialization.Serializable

/**
 * Stores the route stack and the selected page; SettingsNavState serializes it.
 */
@Serializable
internal class SavedSettingsNav(
    val stack: List<SettingsRoute>,
    val selected: SettingsPageId,
)

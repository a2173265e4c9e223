package com.k2.consolelauncher.settings.domain

import kotlinx.serialization.Serializable

/**
 * Private, so it can only be serialized from this file; stores the route stack and the selected
 * page.
 */
@Serializable
private class SavedSettingsNav(
    val stack: List<SettingsRoute>,
    val selected: SettingsPageId,
)

/*
 * Describes one settings page: its id, group, title and optional subtitle strings, and an order
 * value.
 */
package com.k2.consolelauncher.settings.domain

import androidx.annotation.StringRes
import com.k2.consolelauncher.core.presentation.settings.SettingsGroup

data class SettingsPageSpec(
    val pageId: SettingsPageId,
    val group: SettingsGroup,
    @StringRes val title: Int,
    @StringRes val subtitle: Int? = null,
    val order: Int,
)

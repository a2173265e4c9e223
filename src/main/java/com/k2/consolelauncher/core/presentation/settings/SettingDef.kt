/*
 * Immutable description of one setting: its key, page and title resource, plus optional
 * description, section, availability, keywords, parent key and advanced or unlock flags.
 */
package com.k2.consolelauncher.core.presentation.settings

import androidx.annotation.StringRes

data class SettingDef(
    val key: String,
    val page: String,
    @StringRes val title: Int,
    @StringRes val description: Int? = null,
    val section: SettingsSectionDef? = null,
    val availability: SettingAvailability? = null,
    val advanced: Boolean = false,
    val nestedIn: String? = null,
    @StringRes val keywords: Int? = null,
    val requiresUnlock: Boolean = false,
)

package com.k2.consolelauncher.core.presentation.settings

import androidx.annotation.StringRes

/**
 * A labelled section of setting rows.
 */
data class SettingsSectionDef(
    val key: String,
    @StringRes val title: Int,
)

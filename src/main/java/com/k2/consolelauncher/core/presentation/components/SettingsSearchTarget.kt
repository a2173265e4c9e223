/*
 * Holds a setting key with an onReached callback that does nothing by default.
 */
package com.k2.consolelauncher.core.presentation.components


class SettingsSearchTarget(
    val settingKey: String,
    sectionKey: String? = null,
    val onReached: () -> Unit = {},
)

/*
 * Serializable theme colors stored as Int values; any field missing from stored data takes its
 * default.
 */
package com.k2.consolelauncher.settings.data

import com.k2.consolelauncher.ui.theme.CustomColors
import kotlinx.serialization.Serializable

@Serializable
data class CustomThemeColors(
    val primary: Int = CustomColors.defaultPrimary,
    val surface: Int = -526342,
    val background: Int = -1117707,
)

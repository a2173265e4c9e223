/*
 * Pairs a string resource label with theme colors and a release flag that defaults to false.
 */
package com.k2.consolelauncher.settings.presentation.customize

import com.k2.consolelauncher.core.model.CustomThemeColors

internal data class CustomThemePreset(
    val label: Int,
    val colors: CustomThemeColors,
    val notForNextRelease: Boolean = false,
)

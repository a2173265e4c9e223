/*
 * Pairs a startup video pack option with its preview URL, or null.
 */
package com.k2.consolelauncher.settings.presentation.customize

import com.k2.consolelauncher.themes.data.StartupVideoPackOption

internal data class StartupVideoPackUi(
    val option: StartupVideoPackOption,
    val previewUrl: String?,
)

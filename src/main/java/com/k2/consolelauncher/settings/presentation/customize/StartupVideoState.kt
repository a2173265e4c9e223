package com.k2.consolelauncher.settings.presentation.customize

import com.k2.consolelauncher.themes.data.StartupVideoPackOption

/**
 * What the startup-video picker shows: the packs with their video paths, whether the list is
 * refreshing, the pack being applied (null when none) and the pack picked for linking only.
 */
internal data class StartupVideoState(
    val packs: List<StartupVideoPackUi> = emptyList(),
    val isLoading: Boolean = false,
    val loadingPackId: String? = null,
    val linkOnlyPack: StartupVideoPackOption? = null,
)

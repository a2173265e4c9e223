package com.k2.consolelauncher.settings.presentation.customize

import com.k2.consolelauncher.core.model.DockId

/**
 * Default state selects the "default" pack with nothing loading and no packs to show.
 */
internal data class DockThemeState(
    val packs: List<DockPackUi> = emptyList(),
    /** Shared default dock icon IDs used for all pack cards (original + themed). */
    val previewIds: List<DockId> = emptyList(),
    val isLoading: Boolean = false,
    val selectedPackId: String = "default",
    val loadingPackId: String? = null,
)

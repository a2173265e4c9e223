package com.k2.consolelauncher.settings.presentation.customize

import com.k2.consolelauncher.core.model.DockId

/** Presentation model of a dock icon pack. */
data class DockPackUi(
    val id: String,
    val name: String,
    val normalizedId: String,
    val themedIcons: Map<DockId, Any?>,
    val shouldTint: Boolean,
)

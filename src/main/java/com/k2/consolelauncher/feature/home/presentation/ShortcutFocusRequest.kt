package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.model.ShortcutId

/**
 * Request to grab focus for a specific shortcut identified by ID or Position.
 */
internal data class ShortcutFocusRequest(
    val id: ShortcutId? = null, val nonce: Int = 0, val position: Int = -1
)

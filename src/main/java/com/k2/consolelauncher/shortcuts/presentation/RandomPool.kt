/*
 * Pairs an id and label with a suspend draw that may exclude an id or yield null.
 */
package com.k2.consolelauncher.shortcuts.presentation

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.domain.ShortcutData

class RandomPool(
    val id: String,
    val label: String,
    val draw: suspend (ShortcutId?) -> ShortcutData?,
)

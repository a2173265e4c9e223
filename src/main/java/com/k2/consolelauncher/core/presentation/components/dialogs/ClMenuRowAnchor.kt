package com.k2.consolelauncher.core.presentation.components.dialogs

import androidx.compose.ui.unit.IntRect

/**
 * A menu row's bounds for [ClMenuPositionProvider]. A plain holder, not
 * state-backed.
 */
class ClMenuRowAnchor {
    /**
     * Null until bounds are reported; changing it does not by itself trigger recomposition or
     * repositioning.
     */
    var coordinates: IntRect? = null
}

/*
 * Outcome of resolving a display: either a resolved id, which may be null, or displays to choose
 * among.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.domain.DisplayInfo

sealed class DisplayModeResult {
    data class Resolved(val displayId: Int?) : DisplayModeResult()

    data class NeedsSelection(val displays: List<DisplayInfo>) : DisplayModeResult()
}

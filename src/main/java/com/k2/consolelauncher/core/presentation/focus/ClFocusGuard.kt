package com.k2.consolelauncher.core.presentation.focus

import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Focus bookkeeping of one window: where focus sits, whether anything holds it, and the
 * [landings] that can take focus back when it is lost.
 */
class ClFocusGuard {
    @JvmField var focusedNode: LayoutCoordinates? = null
    @JvmField var containerNode: LayoutCoordinates? = null
    @JvmField var hasFocus: Boolean = false
    @JvmField internal val landings: FocusLandings = FocusLandings()
}

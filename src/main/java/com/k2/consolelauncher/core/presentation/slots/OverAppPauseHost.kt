/*
 * Slot that composes a pause overlay for an OverlayContext, with callbacks to open the peer and to
 * dismiss.
 */
package com.k2.consolelauncher.core.presentation.slots

import androidx.compose.runtime.Composable
import com.k2.consolelauncher.core.domain.pauseoverlay.OverlayContext

interface OverAppPauseHost {
    @Composable
    fun show(overlayContext: OverlayContext, onOpenPeer: () -> Unit, onDismiss: () -> Unit)
}

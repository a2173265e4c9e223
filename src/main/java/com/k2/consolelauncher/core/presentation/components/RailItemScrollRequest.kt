package com.k2.consolelauncher.core.presentation.components

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.withFrameNanos

private suspend fun railItemScrollRequest(
    state: BringIntoViewRequester
) {
    // Waits for the next frame, then brings the item into view.
    withFrameNanos { }
    // Runs after the awaited frame, so the item has been laid out before it is scrolled to.
    state.bringIntoView()
}

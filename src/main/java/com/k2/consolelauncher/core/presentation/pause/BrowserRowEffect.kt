/*
 * Moves focus to one row once, when the landing's pending page id equals this row's page id.
 */
package com.k2.consolelauncher.core.presentation.pause

import androidx.compose.ui.focus.FocusRequester

internal class BrowserRowEffect(
    private val clearOnMatch: Boolean,
    private val landing: Landing,
    private val pageId: String,
    private val handle: FocusRequester,
) {
    fun run() {
        // Pending is cleared before focus is requested, so a later run for the same page does
        // nothing, even if the request throws.
        if (clearOnMatch && landing.pending == pageId) {
            landing.pending = null
            // A failed request is ignored.
            try {
                handle.requestFocus()
            } catch (e: Throwable) {
            }
        }
    }
}

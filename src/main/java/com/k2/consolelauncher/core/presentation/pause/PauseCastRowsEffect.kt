package com.k2.consolelauncher.core.presentation.pause

import androidx.compose.ui.focus.FocusRequester

/**
 * Moves focus to the catalog while the Cast tab is shown. A failed focus request is ignored.
 */
internal suspend fun pauseCastRowsEffect(
    isCastTab: Boolean,
    requestCatalog: FocusRequester,
) {
    // Requesting focus on a requester not yet attached to a node throws. Catching it keeps the
    // effect from crashing when the Cast tab composes before the catalog.
    if (isCastTab) {
        try {
            requestCatalog.requestFocus()
        } catch (e: Throwable) {
        }
    }
}

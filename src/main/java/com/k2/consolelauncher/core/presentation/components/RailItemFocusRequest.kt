/*
 * Requests focus for a rail item only when it is selected, ignoring any exception the request
 * throws.
 */
package com.k2.consolelauncher.core.presentation.components

import androidx.compose.ui.focus.FocusRequester

private suspend fun railItemFocusRequest(
    selected: Boolean,
    requestFocus: FocusRequester
) {
    if (selected) {
        runCatching { requestFocus.requestFocus() }
    }
}

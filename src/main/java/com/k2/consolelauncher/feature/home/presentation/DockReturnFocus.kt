/*
 * Holds which dock button should get focus back, as Compose state read by dock buttons and written
 * by the dock's click and close handlers.
 */
package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.model.DockId
import androidx.compose.runtime.mutableStateOf

class DockReturnFocus {
    val requestedIdState = mutableStateOf<DockId?>(null)
    val focusPending = mutableStateOf(false)
    val registry = LinkedHashMap<DockId, () -> Boolean>()
    var requestedId: DockId? = null
    var requestCount: Int = 0

    fun requestFocus(id: DockId) {
        // Bumping the count means only buttons first composed after this request act on it.
        requestCount++
        requestedIdState.value = id
        focusPending.value = false
    }
}

package com.k2.consolelauncher.rommsettings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.romm.api.RommFailure
import com.k2.consolelauncher.romm.installs.SendToDeviceResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** View model for the "Send to the device" settings subpage. */
class RommSendToDeviceViewModel(
    enabled: Flow<Boolean>,
    private val setEnabled: suspend (Boolean) -> SendToDeviceResult,
) : ViewModel() {

    /**
     * These three flags are local to this screen; the enabled value itself comes only from the
     * injected flow.
     */
    private val enabling = MutableStateFlow(false)
    private val failed = MutableStateFlow(false)
    private val forbidden = MutableStateFlow(false)

    /** Screen state: the enabled flag combined with the local request flags. */
    val state: StateFlow<SendToDeviceUiState> =
        combine(enabled, enabling, failed, forbidden) { isEnabled, isEnabling, hasFailed, isForbidden ->
            SendToDeviceUiState(isEnabled, isEnabling, hasFailed, isForbidden)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, SendToDeviceUiState())

    /**
     * Sends the new toggle value. While the request runs [enabling] is set; a result other
     * than Done marks the request as failed, and a Forbidden failure is flagged separately.
     */
    fun onToggle(value: Boolean) {
        viewModelScope.launch {
            // All flags are reset first so a previous failure or forbidden notice never outlives a
            // new attempt.
            enabling.value = true
            failed.value = false
            forbidden.value = false
            try {
                val result = setEnabled(value)
                // Any non-Done result counts as failed, so forbidden is always shown together with
                // failed, never alone.
                if (result !is SendToDeviceResult.Done) {
                    failed.value = true
                }
                if (result is SendToDeviceResult.Failed &&
                    result.failure is RommFailure.Forbidden
                ) {
                    forbidden.value = true
                }
            } finally {
                // Cleared in finally so the toggle is not stuck in the enabling state if
                // setEnabled throws or the scope is cancelled.
                enabling.value = false
            }
        }
    }
}

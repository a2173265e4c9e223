package com.k2.consolelauncher.romm.installs

import com.k2.consolelauncher.romm.api.RommFailure

/**
 * Outcome of one send-to-device run; [Failed] carries the error.
 */
sealed interface SendToDeviceResult {
    data object Done : SendToDeviceResult
    /**
     * Separate from Failed so a missing session is not treated as an error.
     */
    data object SignedOut : SendToDeviceResult
    data class Failed(val failure: RommFailure) : SendToDeviceResult
}

/*
 * Models each outcome of device authorization as a sealed variant, so an exhaustive `when` must
 * handle waiting, approval, denial, expiry and failure.
 */
package com.k2.consolelauncher.romm.api

/** States of the device-authorization flow. */
sealed interface DeviceFlowState {
    /**
     * Holds what the user needs to approve the device: the code to enter, where to enter it, and
     * its lifetime in seconds.
     */
    data class Waiting(
        val userCode: String,
        val verificationUrl: String,
        val expiresInSeconds: Int,
    ) : DeviceFlowState

    data class Approved(val token: DeviceToken) : DeviceFlowState
    data object Denied : DeviceFlowState
    data object Expired : DeviceFlowState
    data class Failed(val failure: RommFailure) : DeviceFlowState
}

/*
 * Result of bringing an app to front; a failure carries a reason text.
 */
package com.k2.consolelauncher.core.domain.running

sealed interface BringToFrontResult {

    data object Started : BringToFrontResult

    data object NoLaunchIntent : BringToFrontResult

    data class Failed(val reason: String) : BringToFrontResult
}

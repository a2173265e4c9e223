package com.k2.consolelauncher.core.domain.pauseoverlay

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapLatest

@OptIn(ExperimentalCoroutinesApi::class)
class PauseServiceWatch(
    val gateway: PauseOverlayGateway,
    private val store: PauseSetupStore,
    private val graceMs: Long = RECONNECT_GRACE_MS,
) {

    // Extra trigger for [interrupted]; a new value re-runs the check.
    private val recheck = MutableStateFlow(0)

    /**
     * Recheck only forces a new evaluation; the access value alone decides the result.
     */
    val interrupted: Flow<Boolean> = combine(gateway.accessState, recheck) { access, _ -> access }
        .mapLatest { access ->
            if (store.isEnabled && access != PauseOverlayAccess.Connected) {
                // An enabled but not yet connected service gets a grace period first.
                if (access == PauseOverlayAccess.Enabled) {
                    delay(graceMs)
                }
                // NotGranted while enabled is reported at once, with no grace period.
                true
            } else {
                false
            }
        }
        .distinctUntilChanged()

    /**
     * Unlike interrupted, this ignores whether the feature is enabled in the store.
     */
    val notResponding: Flow<Boolean> = gateway.accessState
        .mapLatest { access ->
            if (access == PauseOverlayAccess.Enabled) {
                delay(graceMs)
                // Still Enabled after the grace period, so the service counts as not responding.
                true
            } else {
                false
            }
        }
        .distinctUntilChanged()

    /** Turns the overlay off in the store and re-runs the check, so [interrupted] clears. */
    fun turnOff() {
        store.setEnabled(false)
        recheck.value++
    }

    companion object {
        // Eight seconds between Enabled and the warning.
        const val RECONNECT_GRACE_MS = 8000L
    }
}

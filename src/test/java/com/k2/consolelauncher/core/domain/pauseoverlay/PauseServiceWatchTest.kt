/*
 * Runs PauseServiceWatch with a gateway whose access is always NotGranted and an in-memory store,
 * so the only input the test changes is the store's enabled flag.
 */
package com.k2.consolelauncher.core.domain.pauseoverlay

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The home pause cue (J04): dismissing it turns the overlay off, and the watch stops reporting. */
class PauseServiceWatchTest {

    /**
     * The flag is mutable, so setEnabled is visible through isEnabled.
     */
    private class Store(private var on: Boolean) : PauseSetupStore {
        override val isEnabled get() = on
        override fun setEnabled(enabled: Boolean) { on = enabled }
    }

    private class Gateway : PauseOverlayGateway {
        /**
         * Never emits any other state.
         */
        override val accessState: StateFlow<PauseOverlayAccess> = MutableStateFlow(PauseOverlayAccess.NotGranted)
        override fun openAppDetails() = false
        override fun openAccessibilitySettings() = false
        override fun requestAccess() {}
        override fun refreshAccess() {}
        override fun startTutorial() {}
    }

    @Test
    fun turnOffClearsInterrupted() = runBlocking {
        val store = Store(true)
        val watch = PauseServiceWatch(Gateway(), store)
        // first() takes the flow's current value.
        assertTrue(watch.interrupted.first())
        watch.turnOff()
        assertFalse(store.isEnabled)
        // After turnOff, the store is off and interrupted is expected to report false.
        assertFalse(watch.interrupted.first())
    }
}

package com.k2.consolelauncher.rommsettings

import android.os.Looper
import com.k2.consolelauncher.romm.api.RommFailure
import com.k2.consolelauncher.romm.installs.SendToDeviceResult
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J79: the "Send to this device" switch. RommSendToDeviceViewModel sends the new value; a refusal
 * by the server (Forbidden) shows as failed + forbidden, and a later success clears both while
 * the enabled flag follows the stored setting.
 */
@RunWith(RobolectricTestRunner::class)
class RommSendToDeviceViewModelTest {

    @Test
    fun forbiddenThenEnabled() {
        val stored = MutableStateFlow(false)
        val sent = mutableListOf<Boolean>()
        var answer: SendToDeviceResult = SendToDeviceResult.Failed(RommFailure.Forbidden("send to device is off"))
        val vm = RommSendToDeviceViewModel(stored) { value ->
            sent += value
            if (answer == SendToDeviceResult.Done) stored.value = value
            answer
        }
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        idle()

        vm.onToggle(true)
        idle()
        assertEquals(SendToDeviceUiState(enabled = false, busy = false, failed = true, needsCode = true), vm.state.value)

        answer = SendToDeviceResult.Done
        vm.onToggle(true)
        idle()
        assertEquals(SendToDeviceUiState(enabled = true, busy = false, failed = false, needsCode = false), vm.state.value)
        assertEquals(listOf(true, true), sent)
    }
}

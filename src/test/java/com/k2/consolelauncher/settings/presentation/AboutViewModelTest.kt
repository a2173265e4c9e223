package com.k2.consolelauncher.settings.presentation

import android.os.Looper
import com.k2.consolelauncher.core.model.DeviceType
import com.k2.consolelauncher.settings.data.DeviceTypeInfoRepository
import com.k2.consolelauncher.settings.presentation.about.AboutViewModel
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J46, the About page: its view model reads the device facts through the device-info repository
 * and shows them as lines; a device that is not a SwitchRoot tablet gets no SwitchRoot row.
 */
@RunWith(RobolectricTestRunner::class)
class AboutViewModelTest {

    @Test
    fun deviceFactsBecomeAboutLines() {
        val context = RuntimeEnvironment.getApplication()
        val repository = DeviceTypeInfoRepository(DeviceType(context))

        val viewModel = AboutViewModel(repository, Dispatchers.Unconfined)
        shadowOf(Looper.getMainLooper()).idle()

        val state = viewModel.stateFlow.value
        assertFalse(state.isSwitchRoot)
        assertTrue(state.deviceInfoLines.toString(), state.deviceInfoLines.any { it.contains("Android Version") })
        assertTrue(state.deviceInfoLines.any { it.contains("CPU Cores") })
    }
}

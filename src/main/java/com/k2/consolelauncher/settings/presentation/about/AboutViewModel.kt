/*
 * Exposes about-screen state whose root flag is fixed at construction and whose lines arrive later
 * from one coroutine started in init. Collectors of stateFlow first see an empty line list, then
 * one more emission holding the loaded lines.
 */
package com.k2.consolelauncher.settings.presentation.about

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.k2.consolelauncher.settings.domain.DeviceInfoRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class AboutViewModel(
    private val deviceInfoRepository: DeviceInfoRepository,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {
    /**
     * isTablet runs synchronously on the constructing thread.
     */
    val uiState = MutableStateFlow(AboutState(isSwitchRoot = deviceInfoRepository.isTablet()))
    val stateFlow = uiState.asStateFlow()

    init {
        // Device info lines are read off the main thread, then merged into the state.
        viewModelScope.launch {
            val lines = withContext(ioDispatcher) { deviceInfoRepository.getInstalledApps() }
            // Copying keeps isSwitchRoot unchanged; only the line list is replaced.
            uiState.update { it.copy(deviceInfoLines = lines) }
        }
    }
}
